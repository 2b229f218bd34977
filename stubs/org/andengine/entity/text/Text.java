package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text: its size is the text measured with a Paint of the font's
 * typeface and size. It draws nothing.
 */
public class Text extends Entity {

	private final CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mText = pText;
		final Paint paint = new Paint();
		paint.setTypeface(pFont.getTypeface());
		paint.setTextSize(pFont.getSize());
		final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		mWidth = paint.measureText(pText, 0, pText.length());
		mHeight = fontMetrics.descent - fontMetrics.ascent;
	}
}
