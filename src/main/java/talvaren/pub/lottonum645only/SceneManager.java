package talvaren.pub.lottonum645only;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.andengine.ui.IGameInterface;

/**
 * SceneManager class is singleton for managing scenes.
 * 
 */
public class SceneManager {

	/** Single instance of this class */
	private static final SceneManager instance = new SceneManager();
	/** Current Scene */
	private BaseScene currentScene;

	/** Scene for Splash */
	private BaseScene sceneSplash;
	/** Scene for Start */
	private BaseScene sceneStart;
	/** Scene for Main */
	private BaseScene sceneMain;
	/** Scene for Selecting lotto number generating type  */
	private BaseScene sceneSelType;
	/** Scene for Selecting Lotto Number Board */
	private BaseScene sceneSelBoard;
	/** Scene for Selecting Exclusive Lotto Numbers */
	private BaseScene sceneSelExclusive;
	/** Scene for Selecting Simple Lotto Lucky Number */
	private BaseScene sceneSelLucky;
	/** Scene for Displaying Selected Lotto Numbers */
	private BaseScene sceneResult;

	/** Current scene type */
	private SceneType currentSceneType;

	/**
	 * Set when the result scene is entered. SceneResult reads it to decide whether the retry
	 * button may request another ad.
	 */
	private boolean flagResultInterstitialAdOn = false;
	/**
	 * Never reassigned in this class, so isForTStore always returns false and SceneResult always
	 * attaches the Go buttons.
	 */
	private boolean forTstore = false;

	public static SceneManager getInstance() {
		return instance;
	}

	/**
	 * Scene loading
	 * @param pScene {@link BaseScene}
	 */
	public void setScene(BaseScene pScene) {
		// pScene must not be null, or getSceneType throws after the engine has already been given
		// the scene.
		ResourcesManager.getInstance().getEngine().setScene(pScene);
		currentScene = pScene;
		this.currentSceneType = pScene.getSceneType();
	}

	/**
	 * Scene loading
	 * @param pSceneType {@link SceneType}
	 */
	public void setScene(SceneType pSceneType) {
		switch (pSceneType) {
		case SCENE_SPLASH:
			setScene(sceneSplash);
			break;
		case SCENE_START:
			setScene(sceneStart);
			break;
		case SCENE_MAIN:
			setScene(sceneMain);
			break;
		case SCENE_SEL_TYPE:
			setScene(sceneSelType);
			break;
		case SCENE_SEL_LUCKY:
			setScene(sceneSelLucky);
			break;
		case SCENE_SEL_BOARD:
			setScene(sceneSelBoard);
			break;
		case SCENE_SEL_EXCLUSIVE:
			setScene(sceneSelExclusive);
			break;
		case SCENE_RESULT:
			setScene(sceneResult);
			break;
		default:
			setScene(sceneStart);
			break;
		}
	}

	/**
	 * returns current scene
	 * @return current {@link BaseScene}
	 */
	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * returns current scene type
	 * @return current {@link SceneType}
	 */
	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	/**
	 * Call {@link SceneSplash} scene onCreateSceneFinished
	 * @param pOnCreateSceneCallback {@link IGameInterface.OnCreateSceneCallback}
	 */
	public void createSceneSplash(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// Hands the scene to the engine through the callback, without clearing any earlier scene.
		sceneSplash = new SceneSplash();
		currentScene = sceneSplash;
		currentSceneType = sceneSplash.getSceneType();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	/**
	 * Call {@link SceneSplash} scene
	 */
	public void createSceneSplash() {
		// The new scene is built before the old one is disposed. currentSceneType still names the
		// outgoing scene until setScene runs.
		sceneSplash = new SceneSplash();
		// The new scene must be of a different type from the current one, because clearScene nulls
		// the field for the current type.
		clearScene(currentSceneType);
		setScene(sceneSplash);
	}

	/**
	 * Call {@link SceneStart} scene onCreateSceneFinished
	 * @param pOnCreateSceneCallback
	 */
	public void createSceneStart(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		sceneStart = new SceneStart();
		currentScene = sceneStart;
		currentSceneType = sceneStart.getSceneType();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	/**
	 * Call {@link SceneStart} scene
	 */
	public void createSceneStart() {
		sceneStart = new SceneStart();
		clearScene(currentSceneType);
		setScene(sceneStart);
	}

	/**
	 *  Call {@link SceneMain} scene
	 */
	public void createSceneMain() {
		sceneMain = new SceneMain();
		clearScene(currentSceneType);
		setScene(sceneMain);
	}

	/**
	 *  Call {@link SceneSelType} scene
	 */
	public void createSceneSelType() {
		sceneSelType = new SceneSelType();
		clearScene(currentSceneType);
		setScene(sceneSelType);
	}

	/**
	 *  Call {@link SceneSelLucky} scene
	 */
	public void createSceneSelLucky() {
		sceneSelLucky = new SceneSelLucky();
		clearScene(currentSceneType);
		setScene(sceneSelLucky);
	}

	/**
	 *  Call {@link SceneSelBoardNum} scene
	 */
	public void createSceneSelBoard() {
		sceneSelBoard = new SceneSelBoardNum();
		clearScene(currentSceneType);
		setScene(sceneSelBoard);
	}

	/**
	 *  Call {@link SceneSelExclusiveNum} scene
	 */
	public void createSceneSelExclusiveNum() {
		sceneSelExclusive = new SceneSelExclusiveNum();
		clearScene(currentSceneType);
		setScene(sceneSelExclusive);
	}

	/**
	 *  Call {@link SceneResult} scene
	 */
	public void createSceneResult() {
		Random rand = new Random();
		sceneResult = new SceneResult();
		clearScene(currentSceneType);
		setScene(sceneResult);

		// nextInt(10) yields 0–9, and 0–7 pass, so an ad is requested on 8 of 10 entries.
		if (rand.nextInt(10) < 8) {
			popAdmobInterstitialAd(false);
			// Records only that an ad was requested. It is shown only if it loads.
			flagResultInterstitialAdOn = true;
		} else {
			flagResultInterstitialAdOn = false;
		}
	}

	/**
	 * Delete the scene of the given type
	 * @param pSceneType 
	 */
	private void clearScene(SceneType pSceneType) {
		// Unknown types are only logged, and nothing is disposed.
		switch (pSceneType) {
		case SCENE_SPLASH:
			disposeSceneSplash();
			break;
		case SCENE_START:
			disposeSceneStart();
			break;
		case SCENE_MAIN:
			disposeSceneMain();
			break;
		case SCENE_SEL_TYPE:
			disposeSceneSelType();
			break;
		case SCENE_SEL_LUCKY:
			disposeSceneSelLucky();
			break;
		case SCENE_SEL_BOARD:
			disposeSceneSelBoard();
			break;
		case SCENE_SEL_EXCLUSIVE:
			disposeSceneSelExclusive();
			break;
		case SCENE_RESULT:
			disposeSceneResult();
			break;
		default:
			Log.v("Dispose Scene Error", "Some Scene selection is not correct");
			break;
		}
	}

	/**
	 * Each dispose method drops the reference after disposing, so the next create builds a fresh
	 * scene.
	 */
	private void disposeSceneSplash() {
		sceneSplash.disposeScene();
		sceneSplash = null;
	}

	private void disposeSceneStart() {
		sceneStart.disposeScene();
		sceneStart = null;
	}

	private void disposeSceneMain() {
		sceneMain.disposeScene();
		sceneMain = null;
	}

	private void disposeSceneSelType() {
		sceneSelType.disposeScene();
		sceneSelType = null;
	}

	private void disposeSceneSelLucky() {
		sceneSelLucky.disposeScene();
		sceneSelLucky = null;
	}

	private void disposeSceneSelBoard() {
		sceneSelBoard.disposeScene();
		sceneSelBoard = null;
	}

	private void disposeSceneSelExclusive() {
		sceneSelExclusive.disposeScene();
		sceneSelExclusive = null;
	}

	private void disposeSceneResult() {
		sceneResult.disposeScene();
		sceneResult = null;
	}

	/**
	 * display {@link InterstitialAd}
	 * @param pAd {@link InterstitialAd}
	 */
	private void displayAdmobInterstitialAd(InterstitialAd pAd) {
		// An ad that has not loaded is not shown.
		if (pAd.isLoaded()) {
			pAd.show();
		}
	}

	/**
	 * displays {@link InterstitialAd}
	 * @param flagExit
	 */
	public void popAdmobInterstitialAd(boolean flagExit) {

		// A new ad object is made on every call. flagExit picks the ad unit.
		final InterstitialAd adMobInterstitialAd = new InterstitialAd(ResourcesManager.getInstance().activity);

		if(flagExit){
			adMobInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
		}else{
			adMobInterstitialAd.setAdUnitId("YOUR_RESULT_INTERSTITIAL_AD_UNIT_ID");
		}

		final AdRequest adRequest = new AdRequest.Builder()
		.build();

		// The Google Mobile Ads SDK expects loadAd on the main thread.
		ResourcesManager.getInstance().getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adMobInterstitialAd.loadAd(adRequest);

			}
		});

		// The ad shows as soon as it loads, over whichever scene is current then.
		adMobInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayAdmobInterstitialAd(adMobInterstitialAd);
			}
		});
	}

	public boolean isResultInterstitialAdOn(){
		return flagResultInterstitialAdOn;
	}
	
	public boolean isForTStore(){
		return forTstore;
	}
}
