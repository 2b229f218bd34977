package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * Stand-in for AndEngine's Font: the typeface and size that Text measures with. It makes no
 * texture.
 */
public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;
	private boolean mLoaded;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public Typeface getTypeface() { return mTypeface; }
	public float getSize() { return mSize; }

	public void load() {
		mLoaded = true;
	}
}
