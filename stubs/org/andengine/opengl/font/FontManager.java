package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: with no renderer it has nothing to manage.
 */
public class FontManager {
}
