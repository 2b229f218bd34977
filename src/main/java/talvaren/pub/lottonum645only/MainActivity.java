/*
 * Starts the app on AndEngine with a fixed 720 by 1280 portrait camera. Resources load through
 * ResourcesManager, and SceneManager shows the splash scene. A SPLASH_TIME timer then asks
 * SceneManager for the start scene, and after that the back key goes to whichever scene is
 * current.
 */
package talvaren.pub.lottonum645only;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * 앱의 시작 액티비티. 리소스를 로드하고 스플래쉬 씬을 보여준 뒤 시작 씬으로 넘어감.
 */
public class MainActivity extends BaseGameActivity {

	/** 세로 화면 카메라 크기 (리소스는 1080 폭 기준이며 ResourcesManager가 비율을 맞춤) */
	private static final float CAMERA_WIDTH = 720f;
	private static final float CAMERA_HEIGHT = 1280f;
	/** 스플래쉬 씬을 보여주는 시간(초) */
	private static final float SPLASH_TIME = 2f;

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// prepare runs before loading and before any scene exists, because later code such as
		// ThisAppCommon reads the engine and activity back from this singleton.
		ResourcesManager.prepare(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSceneSplash(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// 스플래쉬 시간이 지나면 시작 씬으로
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_TIME, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SceneManager.getInstance().createSceneStart();
			}
		}));
		// Population finishes at once, so only the timer keeps the splash on screen, for two
		// seconds.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// 백키는 현재 씬이 처리함
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true reports the key as handled, which leaves going back or closing to the
			// current scene.
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
}
