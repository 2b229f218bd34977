package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource: only names the source type for the atlas
 * builder.
 */
public interface IBitmapTextureAtlasSource {
}
