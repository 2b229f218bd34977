package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole view, as the
 * engine's touch scaling assumes.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
