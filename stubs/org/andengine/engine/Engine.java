package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Engine: no renderer and no update thread. Update-thread work and
 * timers are posted to the main looper, and touches on the content view go to the current scene
 * in camera coordinates.
 */
public class Engine implements View.OnTouchListener {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final MusicManager mMusicManager = new MusicManager();
	private final Camera mCamera;
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	/** Never runs inline: the scenes call this from inside their constructors. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mHandler.post(pRunnable);
	}

	/** Calls the timer's callback once, after its seconds. */
	public void registerUpdateHandler(final TimerHandler pTimerHandler) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pTimerHandler.getTimerCallback().onTimePassed(pTimerHandler);
			}
		}, (long) (pTimerHandler.getTimerSeconds() * 1000));
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	/** Scales the view's point by camera size over view size. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		return true;
	}
}
