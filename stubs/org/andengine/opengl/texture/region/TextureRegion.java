package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's texture regions: a plain region is one tile of its whole size, and a
 * tiled one's tile is width/columns by height/rows.
 */
public class TextureRegion implements ITiledTextureRegion {

	private final float mTileWidth;
	private final float mTileHeight;

	public TextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	@Override
	public float getWidth() { return mTileWidth; }
	@Override
	public float getHeight() { return mTileHeight; }
}
