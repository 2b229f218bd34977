package talvaren.pub.lottonum645only;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * 아이콘과 텍스트가 있는 버튼 스프라이트 (터치를 떼면 doButtonAction 실행)
 * 사용법: new IconTextButtonSprite(x, y, 배경 ITextureRegion, this.vbom, 아이콘 ITextureRegion, 아이콘 왼쪽 여부, String, Color) { doButtonAction() }
 */
public abstract class IconTextButtonSprite extends Sprite {

	public IconTextButtonSprite(float pX, float pY, ITextureRegion pBgTextureRegion, VertexBufferObjectManager vbom,
			ITextureRegion pIconTextureRegion, boolean pIconOnLeft, String pText, Color pColor) {
		super(pX, pY, pBgTextureRegion, vbom);
		this.changeColor(pColor);

		// 아이콘은 왼쪽 또는 오른쪽 끝, 세로 가운데
		final float iconWidth = pIconTextureRegion.getWidth();
		final float iconX = pIconOnLeft ? 0f : this.getWidth() - iconWidth;
		this.attachChild(new Sprite(iconX, (this.getHeight() - pIconTextureRegion.getHeight()) / 2f, pIconTextureRegion, vbom));

		// 텍스트는 아이콘을 뺀 나머지 영역의 가운데
		this.putTextOn(pText, pIconOnLeft ? iconWidth : 0f, this.getWidth() - iconWidth, vbom);
	}

	/**
	 * 텍스트 영역(pAreaX부터 pAreaWidth)에 맞게 줄인 텍스트를 붙이는 함수 (최대 크기를 넘을 때만 축소)
	 */
	private void putTextOn(String str, float pAreaX, float pAreaWidth, VertexBufferObjectManager vbom) {
		final Text strText = new Text(0, 0, ResourcesManager.getInstance().mDefaultFont, str, new TextOptions(HorizontalAlign.LEFT), vbom);
		final float textDownScale = Math.min(1f, Math.min(pAreaWidth / strText.getWidth(), this.getHeight() / strText.getHeight()));

		strText.setScale(textDownScale);
		strText.setPosition(pAreaX + (pAreaWidth - strText.getWidth()) / 2f, (this.getHeight() - strText.getHeight()) / 2f);
		this.attachChild(strText);
	}

	/**
	 * 배경 색상을 바꾸는 매서드
	 */
	public void changeColor(Color pColor) {
		this.setColor(pColor);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			doButtonAction();
		}
		return true;
	}

	/**
	 * 버튼을 눌렀다 뗐을 때 할 일
	 */
	public abstract void doButtonAction();
}
