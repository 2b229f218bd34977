/*
 * Runs the exclusive-number step and ends the selection flow. The guide text, slogan, title and
 * two dropping buttons are added on the update thread. The auto button sets the exclusive auto
 * flag, asks LottoInfomation to generate the numbers and opens the result scene. The manual button
 * clears the flag, sends both buttons away, drops in a grey next button and shows buttons 1 to
 * getSelNumber(). Releasing one stores it in exclusiveNumber and refreshes the highlight, and the
 * first time it also activates the next button, which saves the number, generates and shows the
 * result.
 */
package talvaren.pub.lottonum645only;

import java.util.ArrayList;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBounceOut;

/*
 * Page. Set exclude numbers.
 * 
 * */

public class SceneSelExclusiveNum extends BaseScene

{
	ThisAppCommon appCom = new ThisAppCommon();

	/**
	 * Starts at 1, but the next button is registered for touch only after a number is released, so
	 * its action sees a number taken from the grid.
	 */
	private int exclusiveNumber = 1;
	/**
	 * Lets enableNextButton run its recolour and touch registration on the first selection only.
	 */
	private boolean flag_nextEnable; // "? 번호대 제외하기" 버튼 enable

	/**
	 * Theme slot for this scene; the resulting sceneColor is passed to the title, the auto and
	 * manual buttons, the number buttons and the enabled next button.
	 */
	final int mySceneColorIndex = 3;
	final Color sceneColor = appColor
			.getShuffledThemeColor(mySceneColorIndex);

	float guideTxtBottomY = 0f;

	// Buttons
	IconTextButtonSprite manualButtonSprite; // 수동 조합하기
	IconTextButtonSprite autoButtonSprite; // 자동 추출하기
	IconTextButtonSprite nextButtonSprite; // 최종 다음 버튼

	/**
	 * Filled only on the manual path by attachNumButtons, and walked by refreshExclusiveNum.
	 */
	private ArrayList<NumButtonSprite> exclusiveNumButtonSprites = new ArrayList<NumButtonSprite>(); // 개수
																								// 선택
																								// 번호대

	@Override
	public void createScene()
	{
		this.setBackground(new Background(appColor.APP_BACKGROUND));

		// Run on the update thread
		engine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				// guide text
				attachGuideText(activity.getResources().getString(
						R.string.guide_sel_exclusivenum));

				attachSprites();
			}
		});
	}

	@Override
	public void attachSprites()
	{
		// app slogan
		attachAppSloganSprite();

		// stage title
		attachTitle(MainSceneStage.STAGE_SEL_EXCLUSIVE);

		// auto, manual button
		attachAutoManualButtonSprites();

		// next button은 수동일 경우에만 생성. 자동은 선택과 동시에 자동 처리
	}

	/**
	 * Manual drops in 1.3 s and auto in 1.7 s, so the auto button lands last.
	 */
	private void attachAutoManualButtonSprites()
	{
		attachManualButtonSprite();
		attachAutoButtonSprite();
	}

	/**
	 * The next button is created before the number grid, so nextButtonSprite exists by the time a
	 * number touch calls enableNextButton.
	 */
	private void onManualButtonAction()
	{
		// auto, manual 버튼 제거
		removeAutoManualButtons();

		// 다음 생성
		attachNextButton();

		// 제외 번호 선택 num buttons 생성
		attachNumButtons();
	}

	private boolean isNextBtnEnabled()
	{
		return this.flag_nextEnable;
	}

	// 번호 선택시 다음 버튼 활성화
	private void enableNextButton()
	{
		this.flag_nextEnable = true;
		// touch 등 enable 시키기 적용.
		this.nextButtonSprite.changeColor(this.sceneColor);
		this.registerTouchArea(this.nextButtonSprite);
	}

	/**
	 * Grid numbers are distinct, so exactly one button stays selected once exclusiveNumber comes
	 * from a touched button.
	 */
	private void refreshExclusiveNum()
	{
		// highlight the selected number only
		for (NumButtonSprite numBtn : this.exclusiveNumButtonSprites)
		{
			if (numBtn.getNumber() == this.exclusiveNumber)
				numBtn.setSelected(true);
			else
				numBtn.setSelected(false);
		}
	}

	private void attachNumButtons()
	{
		// Eight column x positions spread over a scaled 985.253-wide band that is centred on the
		// camera width.
		float[] xPos = this.appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionNumCircle.getWidth(), 8,
				resourcesManager.applyResizeFactor(985.253f),
				(this.camera.getWidth() - resourcesManager
						.applyResizeFactor(985.253f)) / 2f);
		// Row y positions over the same scaled span, offset by a scaled 435.714.
		float[] yPos = this.appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionNumCircle.getHeight(), 8,
				resourcesManager.applyResizeFactor(985.253f),
				resourcesManager.applyResizeFactor(435.714f));

		// One button per value from 1 to getSelNumber(); for example, a getSelNumber() of 4 gives
		// buttons 1 to 4 in the first row, and a value of 0 gives an empty grid with no way to
		// enable the next button.
		for (int i = 0; i < LottoInfomation.getInstance().getSelNumber(); i++)
		{
			// Button i shows i + 1 at column i % 8, row i / 8, so i = 8 would start a second row.
			final NumButtonSprite numBtnSprite = new NumButtonSprite(
					xPos[i % 8], yPos[i / 8],
					resourcesManager.regionNumCircle, vbom, i + 1,
					appColor.BUTTON_GRAY, sceneColor)
			{
				@Override
				public boolean onAreaTouched(
						TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY)
				{
					// Only the release acts: the number is stored at once, and highlighting and
					// enabling the next button are posted to the update thread.
					if (pSceneTouchEvent.isActionUp())
					{
						SceneSelExclusiveNum.this.exclusiveNumber = getNumber();
						SceneSelExclusiveNum.this.engine
								.runOnUpdateThread(new Runnable()
								{
									public void run()
									{
										SceneSelExclusiveNum.this
												.refreshExclusiveNum();

										if (!SceneSelExclusiveNum.this
												.isNextBtnEnabled())
											SceneSelExclusiveNum.this
													.enableNextButton();
									}
								});
					}

					// The event is still passed to NumButtonSprite's own handler, and its result
					// is returned.
					return super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};

			this.attachChild(numBtnSprite);
			this.registerTouchArea(numBtnSprite);
			// Fades each button in from alpha 0.051 to 1 over one second.
			numBtnSprite.registerEntityModifier(new AlphaModifier(1.f,
					0.051f, 1.f));
			this.exclusiveNumButtonSprites.add(numBtnSprite);
		}
	}

	private void attachNextButton()
	{
		// Centred using the button background width; its scaled resting y of 1457 is larger than
		// that of the manual button.
		final float pX = (this.camera.getWidth() - resourcesManager.regionSelBtnBg
				.getWidth()) / 2.f;
		final float pY = resourcesManager.applyResizeFactor(1457f);
		// auto, manual 버튼에 이어 밑에 생김다.

		// get text
		final String sPrompt = activity.getString(R.string.btntxt_next);

		// Starts grey and untouchable until enableNextButton recolours and registers it.
		this.nextButtonSprite = new IconTextButtonSprite(0f, 0f,
				resourcesManager.regionSelBtnBg, vbom,
				resourcesManager.regionBtnNextIcon, false, sPrompt,
				appColor.BUTTON_GRAY)
		{
			@Override
			public void doButtonAction()
			{
				// 제외 번호 저장
				LottoInfomation.getInstance().setExclusiveNum(
						SceneSelExclusiveNum.this.exclusiveNumber);

				// Create a new Lotto!!!
				LottoInfomation.getInstance().generateLottoNumbers();

				/* 다음 페이지(로또 번호) 처리 */
				SceneSelExclusiveNum.this.sceneManager.createSceneResult();
			}
		};

		this.attachChild(this.nextButtonSprite);

		// 위에서 떨어지며 생김.
		this.nextButtonSprite.registerEntityModifier(new MoveModifier(1.4f,
				pX, pX, -this.nextButtonSprite.getHeight(), pY,
				EaseBounceOut.getInstance()));
	}

	/**
	 * Unregisters both buttons' touch areas and moves them below the bottom edge. They stay
	 * attached.
	 */
	private void removeAutoManualButtons()
	{
		// auto, manual 제거
		this.unregisterTouchArea(this.autoButtonSprite);
		this.unregisterTouchArea(this.manualButtonSprite);
		// The auto button leaves in 0.8 s and the manual one in 1.2 s, both to a y of camera
		// height plus 10.
		this.autoButtonSprite
				.registerEntityModifier(new MoveYModifier(0.8f,
						this.autoButtonSprite.getY(),
						this.camera.getHeight() + 10f));
		this.manualButtonSprite
				.registerEntityModifier(new MoveYModifier(1.2f,
						this.manualButtonSprite.getY(),
						this.camera.getHeight() + 10f));
	}

	private void attachManualButtonSprite()
	{
		final float pX = (this.camera.getWidth() - resourcesManager.regionSelBtnBg
				.getWidth()) / 2.f;
		final float pY = resourcesManager.applyResizeFactor(1033.962f);
		// 저기 밑에까지 이동한다.

		// get text
		final String sPrompt = activity.getString(R.string.btntxt_manual);

		this.manualButtonSprite = new IconTextButtonSprite(0f, 0f,
				resourcesManager.regionSelBtnBg, vbom,
				resourcesManager.regionBtnNextIcon, false, sPrompt,
				sceneColor)
		{
			@Override
			public void doButtonAction()
			{
				// 자동 생성 안함.
				LottoInfomation.getInstance().setExclusiveNumAuto(false);

				// auto, manual 버튼 제거
				onManualButtonAction();
			}
		};

		// Registered for touch at once, so it can be pressed while still falling.
		this.registerTouchArea(this.manualButtonSprite);
		this.attachChild(this.manualButtonSprite);

		// 위에서 떨어지며 생김.
		this.manualButtonSprite.registerEntityModifier(new MoveModifier(1.3f,
				pX, pX, -this.manualButtonSprite.getHeight(), pY,
				EaseBounceOut.getInstance()));
	}

	private void attachAutoButtonSprite()
	{
		final float pX = (this.camera.getWidth() - resourcesManager.regionSelBtnBg
				.getWidth()) / 2.f;
		final float pY = resourcesManager.applyResizeFactor(808.677f);
		// 저기 위에까지 이동한다.

		// get text
		final String sPrompt = activity.getString(R.string.btntxt_auto);

		this.autoButtonSprite = new IconTextButtonSprite(0f, 0f,
				resourcesManager.regionSelBtnBg, vbom,
				resourcesManager.regionBtnNextIcon, false, sPrompt,
				sceneColor)
		{
			@Override
			public void doButtonAction()
			{
				// auto generate.
				LottoInfomation.getInstance().setExclusiveNumAuto(true);
				
				// 로또 생성
				LottoInfomation.getInstance().generateLottoNumbers();

				// 다음 페이지 처리
				SceneSelExclusiveNum.this.sceneManager.createSceneResult();
			}
		};

		this.registerTouchArea(this.autoButtonSprite);
		this.attachChild(this.autoButtonSprite);

		// 위에서 떨어지며 생김.
		this.autoButtonSprite.registerEntityModifier(new MoveModifier(1.7f,
				pX, pX, -this.autoButtonSprite.getHeight(), pY,
				EaseBounceOut.getInstance()));
	}

	private void attachGuideText(String pText)
	{
		// Scale stays 1 unless a limit is exceeded; with a resize factor of 1, text 192 tall that
		// fits the width gets 96 / 192 = 0.5, and if both limits are exceeded the smaller ratio
		// keeps it inside both.
		float textDownScale = 1f;

		final float textMaxHeight = resourcesManager.applyResizeFactor(96f); // 안내문자
																				// 텍스트
																				// 최대 높이
		final float textMaxWidth = this.camera.getWidth() * 0.8f;

		final Text strText = new Text(
				resourcesManager.applyResizeFactor(28f),
				resourcesManager.applyResizeFactor(320f),
				resourcesManager.guideTxtFont, pText, new TextOptions(
						HorizontalAlign.LEFT), this.vbom);

		final float textHeight = strText.getHeight();
		final float textWidth = strText.getWidth();

		final float hRatio = textMaxHeight / textHeight;
		final float wRatio = textMaxWidth / textWidth;

		if (textHeight > textMaxHeight && textWidth > textMaxWidth)
		{
			if (hRatio > wRatio)
				textDownScale = wRatio;
			else
				textDownScale = hRatio;
		}
		else if (textHeight > textMaxHeight && textWidth < textMaxWidth)
		{
			textDownScale = hRatio;
		}
		else if (textHeight < textMaxHeight && textWidth > textMaxWidth)
		{
			textDownScale = wRatio;
		}

		strText.setScale(textDownScale);

		this.attachChild(strText);

		// Slides in over 0.7 s from x = -width to its constructor x.
		strText.registerEntityModifier(new MoveXModifier(0.7f, -1f
				* strText.getWidth(), strText.getX()));

		// Uses the scaled height so the stored bottom reflects any downscaling.
		guideTxtBottomY = strText.getY() + strText.getHeightScaled();
	}

	private void attachTitle(MainSceneStage pStage)
	{
		final MainSceneTitleSprite title = new MainSceneTitleSprite(
				0f,
				0f,
				resourcesManager.regionMainSceneTitle,
				this.vbom, pStage, sceneColor);

		this.attachChild(title);
	}

	private void attachAppSloganSprite()
	{
		// Its position comes from ThisAppCommon helpers given the slogan and camera sizes.
		final Sprite spriteAppSlogan = new Sprite(
				this.appCom.getAlignCenterFloat(
						resourcesManager.regionSlogan.getWidth(),
						this.camera.getWidth()), this.appCom
						.getAlignBottomYFloat(
								resourcesManager.regionSlogan.getHeight(),
								0f, this.camera.getHeight()),
				resourcesManager.regionSlogan, this.vbom);

		this.attachChild(spriteAppSlogan);
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back returns to the board-number scene; exclusiveNumber is written to LottoInfomation
		// only by the next button, so a number picked before going back is not saved.
		this.sceneManager.createSceneSelBoard();
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SEL_EXCLUSIVE;
	}

	@Override
	public void disposeScene()
	{
	}

}
