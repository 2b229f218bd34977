/*
 * Builds the result screen, which shows five rows of generated lotto numbers from LottoInfomation
 * together with a guide text, slogan, title, share and rating buttons and a retry button. After
 * the background is set, createScene queues all building on the update thread, with the guide text
 * first and then attachSprites. Touching a row toggles its selection and clears the others, so no
 * more than one row is highlighted. Retry returns to the start scene and may show an interstitial
 * ad, while the back key returns to the exclusive number selection scene.
 */
package talvaren.pub.lottonum645only;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * It displays the lotto numbers taken from the lotto information
 *
 */
public class SceneResult extends BaseScene{
	ThisAppCommon appCom = new ThisAppCommon();
	final int mySceneColorIndex = 4;
	/**
	 * Tint shared by the title and the retry button, taken from slot 4 of the shuffled theme
	 * colors when the scene object is built.
	 */
	final Color sceneColor = appColor.getShuffledThemeColor(mySceneColorIndex);
	LottoInfomation lottoInformation;
	/**
	 *  Guide text y position
	 */
	float guideTxtBottomY = 0;

	public SceneResult() {
		lottoInformation = LottoInfomation.getInstance();
	}

	@Override
	public void createScene() {
		this.setBackground(new Background(appColor.APP_BACKGROUND));

		this.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// The guide text is added before the other sprites.
				attachGuideText(activity.getResources().getString(R.string.guide_result));
				attachSprites();

			}
		});
	}

	@Override
	public void attachSprites() {
		attachAppSloganSprite();
		attachTitle(MainSceneStage.STAGE_RESULT);
		// The share and rating buttons are left out when the scene manager reports the store flag
		// as true.
		if(!sceneManager.isForTStore()){
			attachButtonGo();
		}
		attachRetryButton();
		attachLottoResultNumbers();
	}

	private void attachLottoResultNumbers(){
		// Declared final so that each row's touch handler can read it; by the time any touch
		// arrives, all five rows are in it.
		final List <ResultRowSprite> resultRows = new ArrayList<ResultRowSprite>();

		// Five vertical slots for the rows, spread over 934 scaled units starting at y 425 scaled.
		final float [] yPos = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionResultRowBg.getHeight(), 5
				, resourcesManager.applyResizeFactor(934.0f)
				,resourcesManager.applyResizeFactor(425.0f));

		for (int i = 0; i< 5; i++){

			ResultRowSprite resultRow = new ResultRowSprite( 0.0f ,yPos[i], resourcesManager.regionResultRowBg
					, vbom
					, appColor.RESULT_DEFAULT
					, appColor.RESULT_SELECTED
					, lottoInformation.getLottoNumbers(i)
					, lottoInformation.getExtraNumbers(i)){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Only the touch-down event toggles selection, so a single tap changes the
					// state once. Selecting a row clears every other row by comparing ids, while
					// tapping a selected row just clears it.
					if(pSceneTouchEvent.isActionDown()){
						if (this.isSelected()){
							this.setSelected(false);
						}else{
							this.setSelected(true);
							for (ResultRowSprite result : resultRows){
								if (result.getId() != this.getId()){
									result.setSelected(false);
								}
							}
						}
					}
					// The row's own touch handling decides the return value; the selection change
					// above does not affect it.
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			// Each row receives a distinct id from 0 to 4, which the touch handler relies on to
			// tell this row from the others.
			resultRow.setId(i);

			resultRows.add(resultRow);
			this.attachChild(resultRows.get(i));
			this.registerTouchArea(resultRows.get(i));
			// Each row fades in from an alpha of 0.051 to 1 over one second.
			resultRows.get(i).registerEntityModifier(new AlphaModifier(1.0f, 0.051f, 1.0f));
		}

	}

	private void attachRetryButton(){
		// IconTextButtonSprite
		final float pX = camera.getWidth() - (resourcesManager.regionSelBtnBg.getWidth() + resourcesManager.applyResizeFactor(28.0f));
		final float pY = resourcesManager.applyResizeFactor(1457.0f);
		final String sPrompt = activity.getString(R.string.btntxt_retry);

		IconTextButtonSprite retryButtonSprite = new IconTextButtonSprite(pX, pY
				, resourcesManager.regionSelBtnBg, vbom, resourcesManager.regionIconRetry, true, sPrompt, sceneColor){
			@Override
			public void doButtonAction() {
				// Theme colors are reshuffled before the start scene is built.
				appColor.shuffleThemeColor();
				sceneManager.createSceneStart();

				// An ad is only considered here when none was requested on entering the result
				// scene. SceneManager requests one 8 times in 10, and here nextInt(10) < 4 gives 4
				// in 10. As a result, about 0.2 × 0.4 = 8 % of retries show an ad at this point.
				if(!sceneManager.isResultInterstitialAdOn()){
					Random rand = new Random();
					if (rand.nextInt(10) < 4) {
						sceneManager.popAdmobInterstitialAd(false);
					}
				}
			}
		};

		this.attachChild(retryButtonSprite);
		this.registerTouchArea(retryButtonSprite);
		retryButtonSprite.registerEntityModifier(new ScaleModifier(1.0f, 0.0f, 1.0f));		
	}

	private void attachButtonGo(){
		// Go
		final float [] xPosIcons = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionBtnGoMarket.getWidth(), 2
				, resourcesManager.applyResizeFactor(306.018f),
				resourcesManager.applyResizeFactor(28.0f) );

		final float yPos = resourcesManager.applyResizeFactor(1457.0f);

		// The share button grows in over 0.5 s and the rating button over 0.8 s, so the two appear
		// one after the other.
		attachButtonGoShare(xPosIcons[0], yPos, 0.5f);
		attachButtonGoStar(xPosIcons[1], yPos, 0.8f);


	}

	private void attachButtonGoShare(float pX, float pY, final float moveTime){
		GoShareSprite spriteBtn = new GoShareSprite(pX, pY, resourcesManager.regionBtnGoShare, vbom, activity);
		spriteBtn.setColor(appColor.getShuffledThemeColor(0));
		this.registerTouchArea(spriteBtn);
		this.attachChild(spriteBtn);
		spriteBtn.registerEntityModifier(new ScaleModifier(moveTime, 0.0f, 1.0f));
	}
	private void attachButtonGoStar(float pX, float pY, final float moveTime){
		GoStarSprite spriteBtn = new GoStarSprite(pX, pY, resourcesManager.regionBtnGoStar, vbom, activity);
		spriteBtn.setColor(appColor.getShuffledThemeColor(2));
		this.registerTouchArea(spriteBtn);
		this.attachChild(spriteBtn);
		spriteBtn.registerEntityModifier(new ScaleModifier(moveTime, 0.0f, 1.0f));

	}
	/**
	 *  Attaching guide text box
	 * @param pText
	 */
	private void attachGuideText(String pText){
		// The text is shrunk to fit within 96 scaled units of height and 80 % of the camera width.
		final float textMaxHeight = resourcesManager.applyResizeFactor(96f);
		final float textMaxWidth = camera.getWidth() * 0.8f;
		float textDownScale = 1f;

		Text strText = new Text(resourcesManager.applyResizeFactor(28.0f)
				, resourcesManager.applyResizeFactor(320.0f), resourcesManager.guideTxtFont, pText,
				new TextOptions(HorizontalAlign.LEFT), vbom);

		float textHeight = strText.getHeight();
		float textWidth = strText.getWidth();

		float hRatio = textMaxHeight / textHeight;
		float wRatio = textMaxWidth / textWidth;

		// When both sides are too large, the smaller ratio is used so both fit. For example, with
		// a 720-wide camera, a 200×120 text gets its width ratio 576/200 = 2.88, which is over 1,
		// and its height ratio 96/120 = 0.8. Since only the height is too large, the scale is 0.8.
		// Text that fits both limits keeps a scale of 1.
		if(textHeight > textMaxHeight && textWidth > textMaxWidth){
			if (hRatio > wRatio){
				textDownScale = wRatio;
			}else{
				textDownScale = hRatio;
			}
		}else if(textHeight > textMaxHeight && textWidth < textMaxWidth){
			textDownScale = hRatio;
		}else if(textHeight < textMaxHeight && textWidth > textMaxWidth){
			textDownScale = wRatio;
		}

		strText.setScale(textDownScale);
		this.attachChild(strText);
		// The text slides in from the left over 0.7 s, starting one text width off screen and
		// ending at its set x.
		strText.registerEntityModifier(new MoveXModifier(0.7f, -1f * strText.getWidth(), strText.getX()));

		// Uses the scaled height, so the stored bottom matches the shrunk text.
		guideTxtBottomY = strText.getY() + strText.getHeightScaled();
	}

	private void attachTitle(MainSceneStage pStage){

		// The title is placed at the origin and shows the result stage in the scene tint.
		MainSceneTitleSprite title = new MainSceneTitleSprite(0.0f, 0.0f
				, resourcesManager.regionMainSceneTitle, vbom, pStage, sceneColor);

		this.attachChild(title);
	}

	private void attachAppSloganSprite(){
		// The slogan is centered horizontally and sits at the bottom edge of the camera.
		Sprite spriteAppSlogan = new Sprite(
				appCom.getAlignCenterFloat(resourcesManager.regionSlogan.getWidth(), camera.getWidth())
				,appCom.getAlignBottomYFloat(resourcesManager.regionSlogan.getHeight(), 0f, camera.getHeight())
				, resourcesManager.regionSlogan, vbom);
		this.attachChild(spriteAppSlogan);
	}

	@Override
	public void onBackKeyPressed() {
		// Going back rebuilds the exclusive number selection scene, and the scene manager disposes
		// of this result scene.
		sceneManager.createSceneSelExclusiveNum();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_RESULT;
	}

	@Override
	public void disposeScene() {

	}

}
