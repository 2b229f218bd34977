/*
 * A button whose action views this app's own market: details page, built from the running package
 * name, where the user can rate it.
 */
package talvaren.pub.lottonum645only;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 이 앱의 마켓 페이지로 가서 별점을 줄 수 있게 하는 버튼
 */
public class GoStarSprite extends SimpleButtonSprite {

	private final Activity activity;

	public GoStarSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, Activity pActivity) {
		super(pX, pY, pTextureRegion, vbom);
		this.activity = pActivity;
	}

	@Override
	public void doButtonAction() {
		// As with the publisher search button, this throws if no app handles market: URIs.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
