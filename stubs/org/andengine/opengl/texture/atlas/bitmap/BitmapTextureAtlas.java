package org.andengine.opengl.texture.atlas.bitmap;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas: only names the atlas type for the atlas builder.
 */
public class BitmapTextureAtlas {
}
