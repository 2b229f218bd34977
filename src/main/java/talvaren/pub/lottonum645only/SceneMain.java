package talvaren.pub.lottonum645only;

import android.util.Log;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * Main scene showing the app slogan.
 *
 */
public class SceneMain extends BaseScene {
	/**
	 * Current main scene stage
	 */
	private MainSceneStage currentStage = MainSceneStage.STAGE_SEL_TYPE;
	
	ThisAppCommon appCom = new ThisAppCommon();

	@Override
	public void createScene() {

		this.setBackground(new Background(appColor.APP_BACKGROUND));

		// Sprites are attached on the update thread, and only then is the stage set up.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				attachSprites();
				createStage(currentStage);
			}
		});

	}
	/**
	 * Checks the given main scene stage; unknown stages are logged.
	 * @param pStage 
	 */	
	private void createStage(MainSceneStage pStage){
		switch (pStage) {
		case STAGE_SEL_TYPE:
			break;
		case STAGE_SEL_LUCKY:
			break;
		case STAGE_SEL_BOARD:
			break;
		case STAGE_SEL_EXCLUSIVE:
			break;
		default:
			// Reached only for a stage value not listed above.
			Log.v("Create main scene stage Error", "Some stage selection is not correct");
			break;
		}
	}

	private void createStageSelType(){

	}

	private void deleteStageSelType(){

	}
	/**
	 * Attaching Sprite to this Scene
	 */	
	@Override
	public void attachSprites() {
		attachAppSloganSprite();
	}
	/**
	 * Passes the back key to the common handler on the type selection stage.
	 */
	@Override
	public void onBackKeyPressed() {
		// On other stages the back key is ignored.
		if(currentStage == MainSceneStage.STAGE_SEL_TYPE){
			appCom.backKeyPressed(0.5f);
		}
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MAIN;
	}

	@Override
	public void disposeScene() {

	}

	public MainSceneStage getCurrentStage(){
		return currentStage;
	}

	private void attachAppSloganSprite(){
		// Same slogan placement as in SceneResult.
		Sprite spriteAppSlogan = new Sprite(
				appCom.getAlignCenterFloat(resourcesManager.regionSlogan.getWidth(), camera.getWidth())
				,appCom.getAlignBottomYFloat(resourcesManager.regionSlogan.getHeight(), 0f, camera.getHeight())
				, resourcesManager.regionSlogan, vbom);
		attachChild(spriteAppSlogan);
	}
}
