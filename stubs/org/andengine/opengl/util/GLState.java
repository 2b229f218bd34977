package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState: holds the dither flag; there is no GL context.
 */
public class GLState {

	private boolean mDither;

	public void enableDither() {
		mDither = true;
	}
}
