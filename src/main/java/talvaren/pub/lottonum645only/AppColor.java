/*
 * Holds the app's colors in one shared instance, each channel written as an 8-bit value divided by
 * 255 to fit the 0–1 range Color takes. THEME also feeds two lookups: a shuffled copy, which
 * shuffleThemeColor must build before getShuffledThemeColor reads it, and a per-number band
 * lookup.
 */
package talvaren.pub.lottonum645only;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.util.color.Color;

public class AppColor {

	// +-------------------------------------------------------------------------
	// | Private Members
	// +-------------------------------------------------------------------------
	private static final AppColor instance = new AppColor();
	/**
	 * Stays null until shuffleThemeColor runs; reading it earlier through getShuffledThemeColor
	 * throws NullPointerException.
	 */
	private List<Color> listColorTheme;
	
	private final float COLOR_8BIT = 255f;
	
	// +-------------------------------------------------------------------------
	// | Public Members
	// +-------------------------------------------------------------------------
	public final Color APP_BACKGROUND = new Color(1f, 1f, 1f, 1f);
	
	public final Color WHITE = new Color(1f, 1f, 1f, 1f);
	
	public final Color RED = new Color(1.0f, 0.0f, 0.0f, 1f);
	
	public final Color GUIDE_TXT = new Color(26f/COLOR_8BIT, 26f/COLOR_8BIT, 26f/COLOR_8BIT, 1f);
	public final Color BUTTON_GRAY = new Color(111f/COLOR_8BIT, 111f/COLOR_8BIT, 111f/COLOR_8BIT, 1f);
	
	public final Color RESULT_DEFAULT = new Color(26f/COLOR_8BIT, 26f/COLOR_8BIT, 26f/COLOR_8BIT, 1f);
	
	public final Color RESULT_SELECTED = new Color(70f/COLOR_8BIT, 70f/COLOR_8BIT, 70f/COLOR_8BIT, 1f);
	
	public final Color[] THEME = new Color[] {
		new Color(255f/COLOR_8BIT, 0f/COLOR_8BIT, 0f/COLOR_8BIT, 1f),	// Red
		new Color(255f/COLOR_8BIT, 102f/COLOR_8BIT, 0f/COLOR_8BIT, 1f),
		new Color(68f/COLOR_8BIT, 120f/COLOR_8BIT, 33f/COLOR_8BIT, 1f),
		new Color(0f/COLOR_8BIT,136f/COLOR_8BIT,170f/COLOR_8BIT,1f),
		new Color(170f/COLOR_8BIT, 0f/COLOR_8BIT,136f/COLOR_8BIT,1f),
	};
	
	/**
	 * Same hues as the first five THEME entries, but with alpha 200/255 (about 0.78), so this text
	 * is partly transparent.
	 */
	public final Color[] LOTTO_TEXT = new Color[] {
			new Color(255f/COLOR_8BIT, 0f/COLOR_8BIT, 0f/COLOR_8BIT, 200f/COLOR_8BIT),	// Red
			new Color(255f/COLOR_8BIT, 102f/COLOR_8BIT, 0f/COLOR_8BIT, 200f/COLOR_8BIT),
			new Color(68f/COLOR_8BIT, 120f/COLOR_8BIT, 33f/COLOR_8BIT, 200f/COLOR_8BIT),
			new Color(0f/COLOR_8BIT,136f/COLOR_8BIT,170f/COLOR_8BIT,200f/COLOR_8BIT),
			new Color(170f/COLOR_8BIT, 0f/COLOR_8BIT,136f/COLOR_8BIT,200f/COLOR_8BIT),
	};
	
	/**
	 * Holds eight entries, where THEME holds five.
	 */
	public final Color[] LOTTO_RESULT_NUM = new Color[]{
			new Color(255f/COLOR_8BIT, 0f/COLOR_8BIT, 0f/COLOR_8BIT, 1f),	// Red
			new Color(255f/COLOR_8BIT, 102f/COLOR_8BIT, 0f/COLOR_8BIT, 1f),
			new Color(255f/COLOR_8BIT, 204f/COLOR_8BIT, 0f/COLOR_8BIT, 1f),
			new Color(68f/COLOR_8BIT, 120f/COLOR_8BIT, 33f/COLOR_8BIT, 1f),	// Green
			new Color(0f/COLOR_8BIT,170f/COLOR_8BIT,136f/COLOR_8BIT,1f),
			new Color(0f/COLOR_8BIT,136f/ COLOR_8BIT,170f/COLOR_8BIT,1f),		// Blue
			new Color(170f/COLOR_8BIT, 0f/COLOR_8BIT,212f/COLOR_8BIT,1f),
			new Color(170f/COLOR_8BIT, 0f/COLOR_8BIT,136f/COLOR_8BIT,1f),
	};
	
	// +-------------------------------------------------------------------------
	// | Constructor
	// +-------------------------------------------------------------------------
	public AppColor() {
	}
	
	public static AppColor getInstance() {
		return instance;
	}
	
	public void shuffleThemeColor() {
		// Shuffles a copy, so THEME and the colors getLottoNumColor returns keep their order.
		listColorTheme = Arrays.asList(THEME.clone());
		
		Collections.shuffle(listColorTheme);
	}
	
	/**
	 * pIndex must be 0 to 4; the order holds until shuffleThemeColor is called again.
	 */
	public Color getShuffledThemeColor(int pIndex) {
		return listColorTheme.get(pIndex);
	}
	
	public Color getLottoNumColor(int pLottoNum, int pTotalNum) {
		// Each band is pTotalNum / THEME.length wide in integer division: for 45 numbers the band
		// is 9, so 1–9 give 0 and 45 gives 44/9 = 4. A pTotalNum below 5 makes the band 0 and
		// throws ArithmeticException.
		int pIndex = (pLottoNum - 1) / (pTotalNum / THEME.length);
		
		// Numbers past the last full band land here: for 43 the band is 8, and 43 gives 42/8 = 5,
		// clamped to 4.
		if( pIndex >= THEME.length) pIndex = THEME.length-1;
		
		return THEME[pIndex];
	}
}
