/*
 * A button whose action shares a plain-text Play Store link to this app through the system
 * chooser.
 */
package talvaren.pub.lottonum645only;

import android.app.Activity;
import android.content.Intent;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 이 앱의 마켓 링크를 공유하는 버튼
 */
public class GoShareSprite extends SimpleButtonSprite {

	private final Activity activity;

	public GoShareSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, Activity pActivity) {
		super(pX, pY, pTextureRegion, vbom);
		this.activity = pActivity;
	}

	@Override
	public void doButtonAction() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// createChooser shows the picker even when the user has set a default app for sharing, and
		// a null title leaves the system's own title.
		activity.startActivity(Intent.createChooser(shareIntent, null));
	}
}
