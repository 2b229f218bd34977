package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: with no renderer it has nothing to manage.
 */
public class TextureManager {
}
