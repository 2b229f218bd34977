/*
 * Builds the title screen. Five letter images slide in from the left to spell the title, followed
 * by the slogan, three link buttons unless the scene manager reports a T store build, and a Start
 * button. Start reshuffles the theme colors and then requests the lucky-number scene, so the
 * getShuffledThemeColor slots used by later scenes follow the new order. Back may show an
 * interstitial ad, then calls the shared back-key handler.
 */
package talvaren.pub.lottonum645only;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCubicIn;

public class SceneStart extends BaseScene {

	private Sprite spriteAppSlogan;

	ThisAppCommon appCom = new ThisAppCommon();

	@Override
	public void createScene() {
		setBackground(new Background(appColor.APP_BACKGROUND));

		// Attach sprites on the update thread
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				attachSprites();
			}
		});
	}

	@Override
	public void attachSprites() {
		attachLottoTextSprites();
		attachAppSloganSprite();
		
		if(sceneManager.isForTStore() == false) {
			attachButtonGo();
		}
		attachStartButton();
	}

	private void attachStartButton() {

		Random rand = new Random();
		float pX = (camera.getWidth() - resourcesManager.regionSelBtnBg.getWidth())/2;
		float pY = resourcesManager.applyResizeFactor(796.149f);
		String sPrompt  = activity.getString(R.string.btntxt_start);

		IconTextButtonSprite startBtnSprite = new IconTextButtonSprite(0,0
				,	resourcesManager.regionSelBtnBg, vbom
				,	resourcesManager.regionBtnNextIcon, false
				,	sPrompt
				,	appColor.THEME[rand.nextInt(appColor.THEME.length)]
				) {	
			@Override
			public void doButtonAction() {
				// The shuffle must come before the next scene is requested so that scene's colors
				// reflect the new order.
				appColor.shuffleThemeColor();
				sceneManager.createSceneSelLucky();
			}
		};
		registerTouchArea(startBtnSprite);
		attachChild(startBtnSprite);
		
		// move effect
		MoveModifier moveEffect = new MoveModifier(1.6f
								,	pX, pX
								,	-startBtnSprite.getHeight(), pY
								,	EaseBounceOut.getInstance());
		startBtnSprite.registerEntityModifier(moveEffect);
	}

	private void attachButtonGo() {
		float[] xPosIcons = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionBtnGoMarket.getWidth(), 3
				, resourcesManager.applyResizeFactor(600.348f)
				, resourcesManager.applyResizeFactor(238.873f));
		float yPos = resourcesManager.applyResizeFactor(1374.713f);
		
		// Each link button drops from above with a bounce. Different durations of 1, 1.8 and 1.4
		// seconds make them land one after another.
		attachButtonGoMarket(xPosIcons[0], yPos, 1f);
		attachButtonGoShare(xPosIcons[1], yPos, 1.8f);
		attachButtonGoStar(xPosIcons[2], yPos, 1.4f);
	}

	private void attachButtonGoMarket(float pX, float pY, float moveTime ) {
		GoMarketSprite spriteBtn = new GoMarketSprite(pX, pY, resourcesManager.regionBtnGoMarket, vbom, activity);
		// Fixed THEME slots 0, 2 and 4 keep these icons' colors independent of the shuffle.
		spriteBtn.setColor( appColor.THEME[0]);

		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);

		// Show Effect
		MoveModifier showEffect = new MoveModifier(moveTime
												,	pX, pX
												,	-spriteBtn.getHeight(), pY
												,	EaseBounceOut.getInstance()); 
		spriteBtn.registerEntityModifier(showEffect);
	}
	private void attachButtonGoShare(float pX, float pY, float moveTime ) {
		GoShareSprite spriteBtn = new GoShareSprite(pX, pY, resourcesManager.regionBtnGoShare, vbom, activity);
		spriteBtn.setColor( appColor.THEME[2]);
		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);

		// Show Effect
		MoveModifier showEffect = new MoveModifier(moveTime
												,	pX, pX
												,	-spriteBtn.getHeight(), pY
												,	EaseBounceOut.getInstance());
		spriteBtn.registerEntityModifier(showEffect);
	}
	private void attachButtonGoStar(float pX, float pY, float moveTime ) {
		GoStarSprite spriteBtn = new GoStarSprite(pX, pY, resourcesManager.regionBtnGoStar, vbom, activity);
		spriteBtn.setColor( appColor.THEME[4]);
		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);
		
		// Show Effect
		MoveModifier showEffect = new MoveModifier(moveTime
												,	pX, pX
												,	-spriteBtn.getHeight(), pY
												,	EaseBounceOut.getInstance());
		spriteBtn.registerEntityModifier(showEffect);
	}

	private void attachLottoTextSprites() {
		int index = 0;
		String stringLotto = "LOTTO";
		// "LOTTO" only supplies the count of five, which matches the five regions filled below.
		ITextureRegion[] regionLottoTexts = new ITextureRegion[stringLotto.length()];
		Sprite[] spriteLottoTxts = new Sprite[stringLotto.length()];

		// Five slots spread across a scaled width of 917.881, starting at scaled x 81, all sharing
		// one row.
		float[] xPosLottoTxt = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionLottoTextLo.getWidth()
				, stringLotto.length()
				, resourcesManager.applyResizeFactor(917.881f)
				, resourcesManager.applyResizeFactor(81f)
				);
		float yPosLottoTxt = resourcesManager.applyResizeFactor(179f);

		// '로'
		regionLottoTexts[index++] = resourcesManager.regionLottoTextLo;
		// '또'
		regionLottoTexts[index++] = resourcesManager.regionLottoTextTto;
		// '6'
		regionLottoTexts[index++] = resourcesManager.regionLottoText6;
		// '4'
		regionLottoTexts[index++] = resourcesManager.regionLottoText4;
		// '5'
		regionLottoTexts[index++] = resourcesManager.regionLottoText5;

		// create Sprites
		index = 0;
		for (ITextureRegion regionTxt : regionLottoTexts) {
			spriteLottoTxts[index] = new Sprite(0, 0, regionTxt, vbom);
			// The letter's position picks its color from LOTTO_TEXT.
			spriteLottoTxts[index].setColor( appColor.LOTTO_TEXT[index]);
			attachChild(spriteLottoTxts[index]);

			// Each letter moves from x 0 to its slot at a fixed height, speeding up under cubic
			// ease-in over 1.6 seconds.
			MoveModifier moveEffect = new MoveModifier(1.6f
												, 0
												, xPosLottoTxt[index]
												, yPosLottoTxt
												, yPosLottoTxt
												, EaseCubicIn.getInstance());
			spriteLottoTxts[index].registerEntityModifier(moveEffect);

			index++;
		}
	}

	private void attachAppSloganSprite() {
		spriteAppSlogan = new Sprite(
				appCom.getAlignCenterFloat(resourcesManager.regionSlogan.getWidth(), camera.getWidth())
				, appCom.getAlignBottomYFloat(resourcesManager.regionSlogan.getHeight(), 0, camera.getHeight())
				, resourcesManager.regionSlogan, vbom);
		attachChild(spriteAppSlogan);
	}

	@Override
	public void onBackKeyPressed() {
		// Six of the ten values from nextInt(10) show the ad; true is passed here, where the type
		// screen passes false.
		if (new Random().nextInt(10)<6) {
			sceneManager.popAdmobInterstitialAd(true);
		}
		appCom.backKeyPressed(0.78f);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_START;
	}

	@Override
	public void disposeScene() {
		// Not used
	}

}
