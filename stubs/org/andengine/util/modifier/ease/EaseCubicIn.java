package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseCubicIn: one shared instance.
 */
public class EaseCubicIn implements IEaseFunction {

	private static final EaseCubicIn INSTANCE = new EaseCubicIn();

	public static EaseCubicIn getInstance() {
		return INSTANCE;
	}
}
