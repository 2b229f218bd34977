package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's IEaseFunction: with no clock, an ease only names the curve.
 */
public interface IEaseFunction {
}
