/*
 * A button whose action views a market: search URI for the publisher query, opening it in whatever
 * store app handles that scheme.
 */
package talvaren.pub.lottonum645only;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 마켓의 퍼블리셔(talvaren) 앱 목록으로 가는 버튼
 */
public class GoMarketSprite extends SimpleButtonSprite {

	private final Activity activity;

	public GoMarketSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, Activity pActivity) {
		super(pX, pY, pTextureRegion, vbom);
		this.activity = pActivity;
	}

	@Override
	public void doButtonAction() {
		// If no installed app handles market: URIs, startActivity throws
		// ActivityNotFoundException, which nothing here catches.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:talvaren")));
	}
}
