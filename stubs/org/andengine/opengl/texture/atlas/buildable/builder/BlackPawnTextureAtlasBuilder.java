package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: holds its spacing; nothing is packed.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	/**
	 * Spacing is only stored; AndEngine's builder packs with it.
	 */
	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}
}
