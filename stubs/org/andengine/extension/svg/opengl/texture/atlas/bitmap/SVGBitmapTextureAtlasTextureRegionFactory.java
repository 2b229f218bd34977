package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for the AndEngine SVG extension's region factory: opens the asset, so that a missing
 * file fails, and returns a region of the asked size. No SVG is drawn.
 */
public class SVGBitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pWidth, final int pHeight) {
		return createTiledFromAsset(pTextureAtlas, pContext, pAssetPath, pWidth, pHeight, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		try {
			pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading SVG asset: " + sAssetBasePath + pAssetPath, e);
		}
		return new TextureRegion(pWidth, pHeight, pTileColumns, pTileRows);
	}
}
