/*
 * Builds the lottery-type choice screen. The guide text is attached before the other sprites, so
 * guideTxtBottomY is already set when the type buttons are placed beneath it. The screen also
 * holds a title, slogan, three link buttons unless the scene manager reports a T store build, and
 * a two-column grid with one button per type name from LottoInfomation. Picking a type stores that
 * name in the singleton and opens the lucky-number scene. Back may show an interstitial ad before
 * handing off to the shared back-key handler.
 */
package talvaren.pub.lottonum645only;

import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SceneSelType extends BaseScene {
	ThisAppCommon appCom = new ThisAppCommon();
	final int mySceneColorIndex = 0;
	/**
	 * Slot 0 of the shuffled theme colors the title.
	 */
	final Color sceneColor = appColor.getShuffledThemeColor(mySceneColorIndex);

	float guideTxtBottomY = 0f;

	@Override
	public void createScene() {
		setBackground(new Background(appColor.APP_BACKGROUND));
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				attachGuideText(activity.getResources().getString(
						R.string.guide_sel_type));
				attachSprites();
			}
		});

	}

	@Override
	public void onBackKeyPressed() {
		// nextInt(10) yields 0 to 9, and values 0 to 5 show the ad, about six presses in ten.
		if (new Random().nextInt(10) < 6) {
			sceneManager.popAdmobInterstitialAd(false);
		}

		// The 0.6f is passed through to the shared handler, whose meaning is defined there.
		appCom.backKeyPressed(0.6f);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SEL_TYPE;
	}

	@Override
	public void disposeScene() {
		// Not used
	}

	@Override
	public void attachSprites() {
		attachTitle(MainSceneStage.STAGE_SEL_TYPE);
		attachAppSloganSprite();

		if (sceneManager.isForTStore() == false) {
			attachButtonGo();
		}

		attachTypeButtons();
	}

	private void attachTypeButtons() {
		String[] stringTypeNames = LottoInfomation.getInstance()
				.getLottoTypeNames();

		final float typeBtnColWidth = resourcesManager
				.applyResizeFactor(1021.464f);
		final float typeBtnRowHeight = resourcesManager
				.applyResizeFactor(747.094f);

		// Two columns spread across a scaled width of 1021.464, with the span centered in the
		// camera.
		float[] xPos = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionSelBtnBg.getWidth(),
				2, // 2 buttons for each row
				typeBtnColWidth,
				(camera.getWidth() - typeBtnColWidth) / 2);

		// The row count is half the number of names, with integer division. Rows start 36 scaled
		// units below the guide text's bottom edge.
		float[] yPos = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionSelBtnBg.getHeight(),
				(stringTypeNames.length / 2),
				typeBtnRowHeight, guideTxtBottomY + resourcesManager.applyResizeFactor(36f));

		int i = 0;
		for (final String sType : stringTypeNames) {
			// Button i goes to column i%2 and row i>>1; the fourth name, i=3, lands in column 1,
			// row 1.
			IconTextButtonSprite typeSelBtnSprite = new IconTextButtonSprite(
					xPos[i % 2], yPos[i >> 1],
					resourcesManager.regionSelBtnBg, vbom,
					resourcesManager.regionBtnNextIcon, false, sType,
					appColor.BUTTON_GRAY) {
				@Override
				public void doButtonAction() {
					// Each button captures its own name, so the stored type is the one on the
					// pressed button.
					LottoInfomation.getInstance().setLottoType(sType);
					sceneManager.createSceneSelLucky();
				}
			};
			attachChild(typeSelBtnSprite);

			AlphaModifier showEffect = new AlphaModifier(1f, 0.051f, 1.0f);
			typeSelBtnSprite.registerEntityModifier(showEffect);

			registerTouchArea(typeSelBtnSprite);
			i++;
		}
	}

	private void attachGuideText(String pText) {
		float textMaxHeight = resourcesManager.applyResizeFactor(96);
		float textMaxWidth = camera.getWidth() * 0.8f;
		final float downScaleMin = 1.0f;
		float textDownScale = downScaleMin;
		Text strText = new Text(resourcesManager.applyResizeFactor(28),
				resourcesManager.applyResizeFactor(320),
				resourcesManager.guideTxtFont, pText, new TextOptions(
						HorizontalAlign.LEFT), vbom);

		float textHeight = strText.getHeight();
		float textWidth = strText.getWidth();
		float sHeightScale = textMaxHeight / textHeight;
		float sWidthScale = textMaxWidth / textWidth;

		// Shrink rule: when both sides are too big, the smaller ratio wins. Otherwise only the
		// oversized side sets the scale, and text that fits keeps 1.0.
		if (textHeight > textMaxHeight && textWidth > textMaxWidth) {
			if (sHeightScale > sWidthScale)
				textDownScale = sWidthScale;
			else
				textDownScale = sHeightScale;
		} else if (textHeight > textMaxHeight && textWidth < textMaxWidth) {
			textDownScale = sHeightScale;
		} else if (textHeight < textMaxHeight && textWidth > textMaxWidth) {
			textDownScale = sWidthScale;
		}
		strText.setScale(textDownScale);

		attachChild(strText);
		MoveXModifier textShowEffect = new MoveXModifier(0.7f, -1.0f
				* strText.getWidth(), strText.getX());
		strText.registerEntityModifier(textShowEffect);
		// Bottom edge of the scaled text, read by attachTypeButtons to start the button grid.
		guideTxtBottomY = strText.getY() + strText.getHeightScaled();
	}

	private void attachButtonGo() {
		// Three icon slots spread over a scaled span of 600.348, starting at scaled x 238.873.
		float[] xPosIcons = appCom
				.getDistributedCenterOrgPosition(
						resourcesManager.regionBtnGoMarket.getWidth(),
						3,
						resourcesManager.applyResizeFactor(600.348f),
						resourcesManager.applyResizeFactor(238.873f));
		float yPos = resourcesManager.applyResizeFactor(1374.713f);

		// The icons grow from zero to full size; the middle one takes 0.5 seconds and the outer
		// two take 0.8.
		attachButtonGoMarket(xPosIcons[0], yPos, 0.8f);
		attachButtonGoShare(xPosIcons[1], yPos, 0.5f);
		attachButtonGoStar(xPosIcons[2], yPos, 0.8f);
	}

	private void attachButtonGoMarket(float pX, float pY, float moveTime) {
		GoMarketSprite spriteBtn = new GoMarketSprite(pX, pY,
				resourcesManager.regionBtnGoMarket, vbom, activity);
		// These buttons index the unshuffled THEME array directly at 0, 2 and 4, so their colors
		// stay fixed while the theme order changes.
		spriteBtn.setColor(appColor.THEME[0]);

		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);

		// Show Effect
		ScaleModifier showEffect = new ScaleModifier(moveTime, 0.0f, 1.0f);
		spriteBtn.registerEntityModifier(showEffect);
	}

	private void attachButtonGoShare(float pX, float pY, float moveTime) {
		GoShareSprite spriteBtn = new GoShareSprite(pX, pY,
				resourcesManager.regionBtnGoShare, vbom, activity);
		spriteBtn.setColor(appColor.THEME[2]);
		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);

		// Show Effect
		ScaleModifier showEffect = new ScaleModifier(moveTime, 0.0f, 1.0f);
		spriteBtn.registerEntityModifier(showEffect);
	}

	private void attachButtonGoStar(float pX, float pY, float moveTime) {
		GoStarSprite spriteBtn = new GoStarSprite(pX, pY,
				resourcesManager.regionBtnGoStar, vbom, activity);
		spriteBtn.setColor(appColor.THEME[4]);
		registerTouchArea(spriteBtn);
		attachChild(spriteBtn);

		// Show Effect
		ScaleModifier showEffect = new ScaleModifier(moveTime, 0.0f, 1.0f);
		spriteBtn.registerEntityModifier(showEffect);
	}

	private void attachTitle(final MainSceneStage pStage) {
		MainSceneTitleSprite title = new MainSceneTitleSprite(0, 0,
				resourcesManager.regionMainSceneTitle, vbom, pStage, sceneColor);
		attachChild(title);
	}

	private void attachAppSloganSprite() {
		Sprite spriteAppSlogan = new Sprite(appCom.getAlignCenterFloat(
				resourcesManager.regionSlogan.getWidth(), camera.getWidth()),
				appCom.getAlignBottomYFloat(
						resourcesManager.regionSlogan.getHeight(), 0,
						camera.getHeight()), resourcesManager.regionSlogan,
				vbom);

		attachChild(spriteAppSlogan);
	}

}
