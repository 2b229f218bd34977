package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas: holds its size; building and loading
 * upload nothing, since there is no renderer.
 */
public class BuildableBitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Packs nothing and never throws, unlike AndEngine, which throws when sources don't fit.
	 */
	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<?, ?> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		return this;
	}

	public void load() {
		mLoaded = true;
	}
}
