package org.andengine.engine.handler.timer;

/**
 * Stand-in for AndEngine's TimerHandler: seconds and the callback that the engine calls once
 * after them.
 */
public class TimerHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	public float getTimerSeconds() { return mTimerSeconds; }
	public ITimerCallback getTimerCallback() { return mTimerCallback; }
}
