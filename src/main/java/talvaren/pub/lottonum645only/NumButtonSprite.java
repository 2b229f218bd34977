package talvaren.pub.lottonum645only;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * 숫자 버튼으로 사용되는 스프라이트
 * 사용법: new NumButtonSprite(x, y, ITextureRegion, this.vbom, Integer, Color, Color);
 * 
 */
public class NumButtonSprite extends Sprite
{
	private Integer myNum = 0;
	/** 선택 여부 */
	boolean flagSelected = false;
	/** 스프라이트 크기 대비 텍스트 양쪽 여백의 비율 */
	final float paddingRatio = 0.025f;
	
	Color defaultColor;
	Color selectedColor;

	public NumButtonSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom, Integer pNum, Color pDefaultColor, Color pSelectedColor) {
		super(pX, pY, pTextureRegion, vbom);
		
		this.myNum = pNum;
		// Unboxes pNum, so a null number throws NullPointerException here.
		final String strNum = Integer.toString(pNum);
		this.defaultColor = pDefaultColor;
		this.selectedColor = pSelectedColor;
		
		// A new button starts unselected with defaultColor; the number text gets its own color
		// (WHITE) below.
		this.changeColor(this.flagSelected);
		this.putTextOn(strNum, AppColor.getInstance().WHITE, vbom);
	}
	
	/**
	 * 선택 여부에 따라 Color를 변경하는 매서드
	 * @param pIsSelected 선택 여부
	 */
	private void changeColor(boolean pIsSelected) {
		if(pIsSelected)
			this.setColor(this.selectedColor);
		else
			this.setColor(this.defaultColor);
	}
	
	/**
	 * 스프라이트에 텍스트를 붙이는 함수 (함수내부에서 요청한 텍스트를 스프라이트의 크기에 알맞은 크기로 변환)
	 * 
	 * @param str 붙이고자 하는 스트링
	 * @param myColor str의 색상
	 * @param vbom 텍스트 생성에 사용할 VertexBufferObjectManager
	 */
	private void putTextOn(String str, Color myColor, VertexBufferObjectManager vbom) {
		// With paddingRatio 0.025 the text may use 95% of each side; a 120-unit circle allows 114.
		final float textMaxHeight = this.getHeight() - (this.getHeight()*paddingRatio*2f);// 길어도 이 사이즈 이상을 넘어서면 안됨
		final float textMaxWidth = this.getWidth() - (this.getWidth()*paddingRatio*2f); // 넓어도 이 사이즈 이상을 넘어서면 안됨
		
		float textDownScale = 1f;// 기본 스케일 (최대 크기를 넘을 때만 축소)
		
        final Text strText = new Text(0, 0, ResourcesManager.getInstance().numOnCircleFont, str, new TextOptions(HorizontalAlign.LEFT), vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
            	super.preDraw(pGLState, pCamera);
            	pGLState.enableDither();
            }
        };
		final float textHeight = strText.getHeight();
		final float textWidth = strText.getWidth();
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
		
		strText.setScale(textDownScale);
		strText.setColor(myColor);
		// 스프라이트의 정중앙에 위치할 수 있도록 xPos, yPos 값을 잡아줌.
		final float xPos = (this.getWidth() - strText.getWidth()) / 2f;
		final float yPos = (this.getHeight() - strText.getHeight()) / 2f;
		strText.setPosition(xPos, yPos);
		this.attachChild(strText);
	}
	
	public Integer getNumber() {
		return this.myNum;
	}
	
	public boolean isSelected() {
		return flagSelected;
	}
	
	public void setSelected(boolean pSelected) {
		// The flag and the tint change together; setting the flag only through here keeps the
		// color matching isSelected().
		this.flagSelected = pSelected;
		this.changeColor(this.flagSelected);
	}
	
}
