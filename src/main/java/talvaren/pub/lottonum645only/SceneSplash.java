/*
 * Shows the splash screen while the app loads. A loading image spins without end in the center of
 * the screen, and the slogan bounces down from the top to the bottom edge. The scene starts no
 * transition of its own and ignores the back key.
 */
package talvaren.pub.lottonum645only;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SceneSplash extends BaseScene {
	
    private Sprite spriteAppSlogan;
    private Sprite spriteLoadingImg;
    ThisAppCommon appCom = new ThisAppCommon();
    
	@Override
	public void createScene() {
		setBackground(new Background(appColor.APP_BACKGROUND));

        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	attachSprites();
            }
        });		
	}

	@Override
	public void onBackKeyPressed() {
		// Not used - do nothing!		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Not used
	}

	@Override
	public void attachSprites() {
		attachLoadImgSprite();
		attachAppSloganSprite();
	}
	

	private void attachLoadImgSprite() {
		spriteLoadingImg = new Sprite(0, 0, resourcesManager.regionLoadingImg, vbom); 
		
		attachChild(spriteLoadingImg);
		// Wrapping the rotation in LoopEntityModifier repeats a full 0 to 360 degree turn every 2
		// seconds.
		spriteLoadingImg.registerEntityModifier(
				new LoopEntityModifier(
				           new RotationModifier(2f, 0, 360)
						)
		);
		
		// The image is positioned after it is built because centering needs the sprite's own size.
		spriteLoadingImg.setPosition(
    		 appCom.getAlignCenterFloat(spriteLoadingImg.getWidth(), camera.getWidth())
			,appCom.getAlignCenterFloat(spriteLoadingImg.getHeight(), camera.getHeight())
				     ); 		
	}
	
	private void attachAppSloganSprite() {
		spriteAppSlogan = new Sprite(0, 0, resourcesManager.regionSlogan, vbom); 
		attachChild(spriteAppSlogan);
		// x stays fixed at the horizontal center while y runs from 0 down to bottom alignment,
		// with a bounce over 0.8 seconds.
		spriteAppSlogan.registerEntityModifier(
				new MoveModifier(0.8f
						, appCom.getAlignCenterFloat(spriteAppSlogan.getWidth(), camera.getWidth())
						, appCom.getAlignCenterFloat(spriteAppSlogan.getWidth(), camera.getWidth())
						, 0
						, appCom.getAlignBottomYFloat(spriteAppSlogan.getHeight(), 0, camera.getHeight())
						, EaseBounceOut.getInstance())
				);
	}

}
