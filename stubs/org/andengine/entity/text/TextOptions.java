package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's TextOptions: holds the alignment.
 */
public class TextOptions {

	private final HorizontalAlign mHorizontalAlign;

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
