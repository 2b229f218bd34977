/*
 * Builds the screen where the user marks lucky numbers by tapping numbered circles. On creation it
 * clears the lucky numbers held by the LottoInfomation singleton, then queues the setup on the
 * update thread: guide text, slogan, title, a Next button and one toggle circle per lottery
 * number. Each tap release flips a circle and adds or removes its number in the singleton, so the
 * singleton holds exactly the marked set when Next opens the board scene. Back returns to the
 * start scene.
 */
package talvaren.pub.lottonum645only;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SceneSelLucky extends BaseScene {
	ThisAppCommon appCom = new ThisAppCommon();
	final int mySceneColorIndex = 1;
	/**
	 * Slot 1 of the shuffled theme; SceneStart's start button reshuffles the theme before asking
	 * for this scene, so the color can differ per visit.
	 */
	final Color sceneColor = appColor.getShuffledThemeColor(mySceneColorIndex);
	float guideTxtBottomY = 0f;
	
	@Override
	public void createScene() {
		setBackground(new Background(appColor.APP_BACKGROUND));

        // Clearing runs before the circles are built, so every circle starts unselected and
        // matches the empty stored set.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
         	   LottoInfomation.getInstance().cleanLuckyNumbers();
                 attachGuideText(activity.getResources().getString(R.string.guide_sel_lucky));
                 attachSprites();
            }
        });

	}

	@Override
	public void onBackKeyPressed() {
		sceneManager.createSceneStart();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SEL_LUCKY;
	}

	@Override
	public void disposeScene() {
		// Not used
	}

	@Override
	public void attachSprites() {
       attachAppSloganSprite();
       attachTitle(MainSceneStage.STAGE_SEL_LUCKY);
       attachNextButton();
       attachLuckNumbers();
	}
	
	private void attachGuideText(String pText) {
  	    // A guide text bigger than 96 scaled units tall or 80% of the camera width is shrunk.
  	    // Example: camera width 1080 gives a 864 limit; a 1200-wide text that fits in height gets
  	    // scale 864/1200 = 0.72. Text that fits keeps scale 1.0.
  	    float textMaxHeight = resourcesManager.applyResizeFactor(96);
  	    float textMaxWidth = camera.getWidth()*0.8f;
  	    final float downScaleMin = 1.0f;
  	    float textDownScale = downScaleMin;
	    Text strText = new Text(resourcesManager.applyResizeFactor(28)
	     									, resourcesManager.applyResizeFactor(320), resourcesManager.guideTxtFont, pText,
	                new TextOptions(HorizontalAlign.LEFT), vbom);
	    
	    float textHeight = strText.getHeight();
 	    float textWidth = strText.getWidth();
 	    float sHeightScale = textMaxHeight/textHeight;
 	    float sWidthScale = textMaxWidth/textWidth;
 	    
 	    // When both sides are too big, the smaller ratio is applied.
 	    if( textHeight>textMaxHeight && textWidth>textMaxWidth) {
 	   	  // The smaller ratio is the one that brings both sides inside their limits.
 	   	  if(sHeightScale > sWidthScale) {
 	   		  textDownScale = sWidthScale; }
 	   	  else { textDownScale = sHeightScale; }
 	    } else if( textHeight>textMaxHeight && textWidth<textMaxWidth ) {
 	   	  textDownScale = sHeightScale;
 	    } else if( textHeight<textMaxHeight && textWidth>textMaxWidth) {
 	   	  textDownScale = sWidthScale;
 	    } 
 	    strText.setScale(textDownScale);

	    attachChild(strText);
		// The slide starts one unscaled text width left of the screen and ends at the text's own
		// x, taking 0.7 seconds.
		MoveXModifier textShowEffect = new MoveXModifier(0.7f
							, -1.0f*strText.getWidth()
							, strText.getX());
		strText.registerEntityModifier(textShowEffect);
		// Scaled height is used so the stored bottom edge matches what is drawn.
		guideTxtBottomY = strText.getY() + strText.getHeightScaled(); 
	}
	
	private void attachLuckNumbers() {
		// Positions for eight columns spread over a scaled span of 985.253, with the span centered
		// in the camera width.
		float[] xPos = appCom.getDistributedCenterOrgPosition(
			    resourcesManager.regionNumCircle.getWidth(), 8
			    , resourcesManager.applyResizeFactor(34+951.253f)
			    , (camera.getWidth()-resourcesManager.applyResizeFactor(34+951.253f))/2
				);
		// Row positions use the same spacing vertically, starting at scaled y 435.714.
		float[] yPos = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionNumCircle.getHeight(), 8
				, resourcesManager.applyResizeFactor(34+951.253f) // sizeWithMargin
				, resourcesManager.applyResizeFactor(35+400.714f) // yPosOrg
				);

		// Number n = i+1 sits at column i%8 and row i/8; for example 10 gives i=9, column 1, row
		// 1.
		for(int i=0; i<LottoInfomation.getInstance().getTotalNumber(); i++) {
	        NumButtonSprite luckyNumsSprite 
		         = new NumButtonSprite(xPos[(i)%8], yPos[(i)/8]
		        		 , resourcesManager.regionNumCircle, vbom, i+1, appColor.BUTTON_GRAY, sceneColor) {
	        	@Override
	    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent
	    				, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                // Acting only on release makes one tap toggle once; down and move events pass
	                // straight to the parent handler.
	                if(pSceneTouchEvent.isActionUp()){
	                	if(isSelected()){
	                		setSelected(false);
	             		    LottoInfomation.getInstance().removeLuckyNumber(getNumber());
	                	} else {
	                		setSelected(true);
	             		    LottoInfomation.getInstance().addLuckyNumber(getNumber());
	                	}
	                }
	                
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    		}
	        };
			attachChild(luckyNumsSprite);
			registerTouchArea(luckyNumsSprite);
			
			// Show Effect
		    AlphaModifier showEffect = new AlphaModifier(1f, 0.051f, 1.0f);
			luckyNumsSprite.registerEntityModifier(showEffect);
		}
	}
	
	private void attachNextButton() {
		// The button is centered horizontally and drops from just above the screen to scaled y
		// 1457, bouncing as it lands over 1.6 seconds.
		float pX = (camera.getWidth() - resourcesManager.regionSelBtnBg.getWidth())/2;
		float pY = resourcesManager.applyResizeFactor(1457f);
		
	    String sPrompt  = activity.getString(R.string.btntxt_next);

		IconTextButtonSprite nextBtnSprite = new IconTextButtonSprite(0,0
				, resourcesManager.regionSelBtnBg, vbom
				, resourcesManager.regionBtnNextIcon, false
				, sPrompt
				, sceneColor) {
			@Override
			public void doButtonAction() {
				sceneManager.createSceneSelBoard();
			}
		};
		registerTouchArea(nextBtnSprite);
		attachChild(nextBtnSprite);
		
		// move effect
		MoveModifier moveEffect = new MoveModifier(1.6f
				, pX, pX
				, -nextBtnSprite.getHeight(), pY
				, EaseBounceOut.getInstance());
		nextBtnSprite.registerEntityModifier(moveEffect);
	}
	
	private void attachTitle(MainSceneStage pStage){
		MainSceneTitleSprite title = new MainSceneTitleSprite(0, 0
				, resourcesManager.regionMainSceneTitle, vbom, pStage, sceneColor);		
		attachChild(title);		
	}

	private void attachAppSloganSprite() {
		Sprite spriteAppSlogan = new Sprite(
				appCom.getAlignCenterFloat(resourcesManager.regionSlogan.getWidth(), camera.getWidth())
				, appCom.getAlignBottomYFloat(resourcesManager.regionSlogan.getHeight(), 0, camera.getHeight())
				, resourcesManager.regionSlogan, vbom);
		
		attachChild(spriteAppSlogan);		
	}	

}
