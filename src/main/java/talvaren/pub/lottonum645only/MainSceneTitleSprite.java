package talvaren.pub.lottonum645only;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * 메인 타이틀 스프라이트 (TiledSprite 형태이며, 각 Stage에 해당하는 타일과 타이틀 텍스트를 표시함)
 * 사용법: new MainSceneTitleSprite(x, y, ITiledTextureRegion, this.vbom, MainSceneStage, Color);
 */
public class MainSceneTitleSprite extends TiledSprite
{
	VertexBufferObjectManager myVbom;
	public MainSceneTitleSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainSceneStage pStage, Color pColor) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.myVbom = pVertexBufferObjectManager;
		// Tile index must fall inside the 5 tiles (1 column x 5 rows) loaded into
		// regionMainSceneTitle; stages map to 0..4.
		this.setCurrentTileIndex(mainSceneStageToInt(pStage));
		setColor(pColor);
		// Text sizing reads getWidth(), so the text is attached only after super has set the
		// sprite's region.
		putTextOn(getTitle(pStage), AppColor.getInstance().WHITE, this.myVbom);
	}// 메인 타이틀 스프라이트 생성자 함수
	
	
	/**
	 * 스프라이트에 텍스트를 붙이는 함수 (함수내부에서 요청한 텍스트를 스프라이트의 크기에 알맞은 크기로 변환)
	 * 
	 * @param str 붙이고자 하는 스트링
	 * @param myColor str의 색상
	 * @param vbom 텍스트 생성에 사용할 VertexBufferObjectManager
	 */
	private void putTextOn(String str, Color myColor, VertexBufferObjectManager vbom) {
		// Height limit is in 1080-wide reference units; on a 720-wide camera, 122 * 0.667 ≈ 81.3.
		final float textMaxHeight = ResourcesManager.getInstance().applyResizeFactor(122f);// 길어도 이 사이즈 이상을 넘어서면 안됨
		final float textMaxWidth = this.getWidth(); // 넓어도 이 사이즈 이상을 넘어서면 안됨
		
		float textDownScale = 1f;// 기본 스케일 (최대 크기를 넘을 때만 축소)
		
        final Text strText = new Text(0, 0, ResourcesManager.getInstance().titleFont, str, new TextOptions(HorizontalAlign.LEFT), vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
            	super.preDraw(pGLState, pCamera);
            	pGLState.enableDither();
            }
        };
		final float textHeight = strText.getHeight();
		final float textWidth = strText.getWidth();
		// A ratio below 1 means the text overflows on that side; when both overflow the smaller
		// ratio is used, so both sides fit.
		final float hRatio = textMaxHeight/textHeight;
		final float wRatio = textMaxWidth/textWidth;
		
		// 만일 세로,가로 둘 다 길다면 더 짧아야 하는 쪽의 비율로 따라감.
		if(textHeight > textMaxHeight && textWidth > textMaxWidth) {
			if(hRatio > wRatio) textDownScale = wRatio;
			else textDownScale = hRatio;
		}
		else if(textHeight > textMaxHeight && textWidth < textMaxWidth)
			textDownScale = hRatio;
		else if(textHeight < textMaxHeight && textWidth > textMaxWidth)
			textDownScale = wRatio;
		
		// Scale is set before yPos is computed, because yPos reads getHeightScaled().
		strText.setScale(textDownScale);
		strText.setColor(myColor);
		// 스프라이트의 정중앙에 위치할 수 있도록 xPos, yPos 값을 잡아줌.
		final float xPos = (this.getWidth() - strText.getWidth()) / 2f;
		// Centres the scaled text in a 135-unit band; abs keeps yPos non-negative even when the
		// text is taller than the band.
		final float yPos = Math.abs(ResourcesManager.getInstance().applyResizeFactor(135f)-strText.getHeightScaled())/2f;
		strText.setPosition(xPos, yPos);
		this.attachChild(strText);
		// Grows the text from 0 to the computed scale over 0.7 s, so it ends at the same size set
		// above.
		strText.registerEntityModifier(new ScaleModifier(0.7f, 0, textDownScale));
	}
	
	/**
	 * MainSceneStage의 종류에 따라 해당 종류의 정수 값(타일 인덱스)으로 변환 시켜주는 메소드
	 * @param pStage MainSceneStage 종류
	 * @return 해당하는 타일 인덱스
	 */
	private int mainSceneStageToInt(MainSceneStage pStage) {
		int retVal = 0;
		
		// Any stage without a case falls back to tile 0; a null stage throws NullPointerException
		// at the switch.
		switch(pStage){
		case STAGE_SEL_TYPE:
			retVal = 0;
			break;
		case STAGE_SEL_LUCKY:
			retVal = 1;
			break;
		case STAGE_SEL_BOARD:
			retVal = 2;
			break;
		case STAGE_SEL_EXCLUSIVE:
			retVal = 3;
			break;
		case STAGE_RESULT:
			retVal = 4;
			break;
		}
    	
		return retVal;
	}// enum형을 Int형으로 변환시켜주는 메소드
	
	/**
	 * 인자로 들어온 MainSceneStage에 해당하는 적절한 타이틀 문구를 String형으로 반환하는 메소드
	 * 타이틀 문구는 문자열 리소스를 사용함
	 * 
	 * @param pStage MainSceneStage 종류
	 * @return 해당하는 적절한 문구가 들어간 String형 텍스트
	 */
	private String getTitle(MainSceneStage pStage) {
		// Stages without a case keep "Oops" as their title; a null stage throws
		// NullPointerException at the switch.
		String retVal = "Oops";
		
		switch(pStage){
		case STAGE_SEL_TYPE:
			retVal = ResourcesManager.getInstance().getActivity().getString(R.string.title_sel_type);
			break;
		case STAGE_SEL_LUCKY:
			retVal = ResourcesManager.getInstance().getActivity().getString(R.string.title_sel_lucky);
			break;
		case STAGE_SEL_BOARD:
			retVal = ResourcesManager.getInstance().getActivity().getString(R.string.title_sel_boardnum);
			break;
		case STAGE_SEL_EXCLUSIVE:
			retVal = ResourcesManager.getInstance().getActivity().getString(R.string.title_sel_exclusivenum);
			break;
		case STAGE_RESULT:
			retVal = ResourcesManager.getInstance().getActivity().getString(R.string.title_result);
			break;
    	default:
    		break;
		}
    	
		return retVal;
	}// 인자로 넣은 MainSceneStage 타입에 해당하는 적절한 String값을 반환하는 메소드
	
	// Dither 기능을 켜기 위한 매서드 오버라이딩
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
