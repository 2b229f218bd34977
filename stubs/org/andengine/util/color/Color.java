package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color: channels from 0 to 1.
 */
public class Color {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	/** The channels as bytes, alpha highest and red lowest. */
	public int getABGRPackedInt() {
		return ((int) (mAlpha * 255) << 24) | ((int) (mBlue * 255) << 16) | ((int) (mGreen * 255) << 8) | (int) (mRed * 255);
	}
}
