package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Background: holds its colour and draws nothing.
 */
public class Background {

	private final Color mColor;

	public Background(final Color pColor) {
		mColor = pColor;
	}
}
