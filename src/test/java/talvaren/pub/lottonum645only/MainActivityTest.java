/*
 * Drives the whole app under Robolectric. Each test builds MainActivity and moves through the
 * scenes by idling the main looper, tapping entities of the current scene and sending back keys.
 * It then checks SceneManager's current scene and the LottoInfomation singleton. The stubbed
 * engine posts timers and scene work to the main looper, so every helper that acts ends with idle
 * or idleFor to let that work run. The navigation helpers chain from toResult down to toStart, and
 * each picks a button by its order among the current scene's IconTextButtonSprite children.
 */
package talvaren.pub.lottonum645only;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's flows, started from MainActivity and driven by taps on its content view and the
 * back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final SceneManager sceneManager = SceneManager.getInstance();
	private final LottoInfomation lotto = LottoInfomation.getInstance();
	private MainActivity activity;

	@Before
	public void launch() {
		// The type is set before launch so the scenes are built for 45 numbers, even if an earlier
		// test left the shared singleton at another type.
		lotto.setLottoType("6/45");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void launchShowsSplashThenStart() {
		assertEquals(SceneType.SCENE_SPLASH, sceneManager.getCurrentSceneType());
		// the loading image and the slogan
		assertEquals(2, sceneManager.getCurrentScene().getChildCount());
		// The splash timer fires at 2 s: 1900 ms of idling still shows the splash, and the next
		// 100 ms reach 2000 ms and run createSceneStart.
		idleFor(1.9f);
		assertEquals(SceneType.SCENE_SPLASH, sceneManager.getCurrentSceneType());
		idleFor(0.1f);
		assertEquals(SceneType.SCENE_START, sceneManager.getCurrentSceneType());
		// the sounds load with the rest
		assertNotNull(ResourcesManager.getInstance().soundBtnClick);
		assertNotNull(ResourcesManager.getInstance().soundSelect);
	}

	@Test
	public void startButtonOpensLuckyNumbers() {
		toLucky();
		assertEquals(SceneType.SCENE_SEL_LUCKY, sceneManager.getCurrentSceneType());
		assertEquals(45, find(NumButtonSprite.class).size());
	}

	@Test
	public void luckyNumbersToggleThenNextOrBack() {
		toLucky();
		List<NumButtonSprite> numbers = find(NumButtonSprite.class);
		// Index 6 is number 7 and index 2 is number 3, and the lucky list comes back sorted as 3,
		// 7 whatever order the taps came in.
		tap(numbers.get(6));
		tap(numbers.get(2));
		assertEquals(Arrays.asList(3, 7), lotto.getLuckyNumbers());
		tap(numbers.get(6));
		assertEquals(Arrays.asList(3), lotto.getLuckyNumbers());
		assertFalse(numbers.get(6).isSelected());
		assertTrue(numbers.get(2).isSelected());

		back();
		assertEquals(SceneType.SCENE_START, sceneManager.getCurrentSceneType());
		toLucky();
		tap(find(IconTextButtonSprite.class).get(0));
		assertEquals(SceneType.SCENE_SEL_BOARD, sceneManager.getCurrentSceneType());
	}

	@Test
	public void boardCountAutoOrPickedByHand() {
		toBoard();
		tap(find(IconTextButtonSprite.class).get(1));
		assertTrue(lotto.isBoardNumAuto());
		assertEquals(SceneType.SCENE_SEL_EXCLUSIVE, sceneManager.getCurrentSceneType());

		back();
		List<IconTextButtonSprite> buttons = find(IconTextButtonSprite.class);
		tap(buttons.get(0));
		assertFalse(lotto.isBoardNumAuto());
		// Picking by hand moves both count-mode buttons below the visible area, and the 16 count
		// buttons run from 30 to 45.
		assertTrue(buttons.get(0).getY() > cameraHeight() && buttons.get(1).getY() > cameraHeight());
		List<NumButtonSprite> counts = find(NumButtonSprite.class);
		assertEquals(Arrays.asList(30, 45, 16), Arrays.asList(counts.get(0).getNumber(), counts.get(15).getNumber(), counts.size()));

		// The next button is the third IconTextButtonSprite. Tapping it before any count is chosen
		// leaves the board scene in place.
		IconTextButtonSprite next = find(IconTextButtonSprite.class).get(2);
		tap(next);
		assertEquals(SceneType.SCENE_SEL_BOARD, sceneManager.getCurrentSceneType());
		// Count buttons select one at a time: choosing 35 (index 5) after 40 (index 10) leaves
		// only 35 selected.
		tap(counts.get(10));
		tap(counts.get(5));
		assertEquals(Arrays.asList(35), selected(counts));
		tap(next);
		assertEquals(35, lotto.getBoardNum());
		assertEquals(SceneType.SCENE_SEL_EXCLUSIVE, sceneManager.getCurrentSceneType());

		back();
		back();
		assertEquals(SceneType.SCENE_SEL_LUCKY, sceneManager.getCurrentSceneType());
	}

	@Test
	public void exclusionCountAutoOrPickedByHandGenerates() {
		toExclusion();
		tap(find(IconTextButtonSprite.class).get(1));
		assertTrue(lotto.isExclusiveNumAuto());
		assertEquals(SceneType.SCENE_RESULT, sceneManager.getCurrentSceneType());
		assertEquals(5, lotto.getLottoNumbers().size());

		back();
		tap(find(IconTextButtonSprite.class).get(0));
		List<NumButtonSprite> counts = find(NumButtonSprite.class);
		assertEquals(Arrays.asList(1, 6, 6), Arrays.asList(counts.get(0).getNumber(), counts.get(5).getNumber(), counts.size()));
		// Exclusion counts run from 1 to 6. Clearing the sets first shows that the five sets
		// checked below come fresh from the manual path, and index 1 picks an exclusion of 2.
		lotto.cleanLottoNumbers();
		tap(counts.get(1));
		tap(find(IconTextButtonSprite.class).get(2));
		assertFalse(lotto.isExclusiveNumAuto());
		assertEquals(2, lotto.getExclusiveNum());
		assertEquals(5, lotto.getLottoNumbers().size());
		assertEquals(SceneType.SCENE_RESULT, sceneManager.getCurrentSceneType());

		back();
		back();
		assertEquals(SceneType.SCENE_SEL_BOARD, sceneManager.getCurrentSceneType());
	}

	@Test
	public void resultRowsSelectOneAtATimeThenRetryOrBack() {
		toResult();
		List<ResultRowSprite> rows = find(ResultRowSprite.class);
		assertEquals(5, rows.size());
		for (int i = 0; i < 5; i++) {
			assertEquals(lotto.getLottoNumbers(i), rows.get(i).lottoNumbers);
			assertEquals(6, rows.get(i).getChildCount());
		}
		// Rows select one at a time: tapping row 3 drops row 1, and tapping the selected row again
		// clears them all.
		tap(rows.get(1));
		tap(rows.get(3));
		assertEquals(Arrays.asList(false, false, false, true, false), rowsSelected(rows));
		tap(rows.get(3));
		assertEquals(Arrays.asList(false, false, false, false, false), rowsSelected(rows));

		back();
		assertEquals(SceneType.SCENE_SEL_EXCLUSIVE, sceneManager.getCurrentSceneType());
		tap(find(IconTextButtonSprite.class).get(1));
		tap(find(IconTextButtonSprite.class).get(0));
		assertEquals(SceneType.SCENE_START, sceneManager.getCurrentSceneType());
	}

	@Test
	public void resultEntryShowsAnInterstitialWhenItAsksForOne() {
		toResult();
		// Each visit leaves and re-enters the result scene. The stub's show() logs one line under
		// InterstitialAd, so the count grows by one exactly when isResultInterstitialAdOn reports
		// an ad for that entry.
		for (int visit = 0; visit < 10; visit++) {
			int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
			back();
			tap(find(IconTextButtonSprite.class).get(1));
			assertEquals(SceneType.SCENE_RESULT, sceneManager.getCurrentSceneType());
			assertEquals(sceneManager.isResultInterstitialAdOn() ? shown + 1 : shown, ShadowLog.getLogsForTag("InterstitialAd").size());
		}
	}

	@Test
	public void storeButtonsOpenTheStoreOrShare() {
		toStart();
		tap(find(GoMarketSprite.class).get(0));
		assertEquals("market://search?q=pub:talvaren", startedActivity().getDataString());
		tap(find(GoStarSprite.class).get(0));
		Intent star = startedActivity();
		assertEquals(Intent.ACTION_VIEW, star.getAction());
		assertEquals("market://details?id=talvaren.pub.lottonum645only", star.getDataString());
		tap(find(GoShareSprite.class).get(0));
		// The started intent is the chooser, and the share intent sits inside it under
		// EXTRA_INTENT.
		Intent share = startedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=talvaren.pub.lottonum645only"));
	}

	@Test
	public void backOnStartClosesTheApp() {
		toStart();
		back();
		// Closing waits on a timer: right after back the activity is still running, and 0.78 s of
		// idling lets it finish.
		assertFalse(activity.isFinishing());
		idleFor(0.78f);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void typeButtonSetsTypeAndSizesTheFlow() {
		toLucky();
		// createSceneSelType is called directly and then idled, because the stub engine posts the
		// scene's update-thread work instead of running it inline.
		sceneManager.createSceneSelType();
		idle();
		List<IconTextButtonSprite> types = find(IconTextButtonSprite.class);
		assertEquals(8, types.size());
		// The eighth type button selects 5/35+2 and returns to the lucky scene, now with 35
		// numbers.
		tap(types.get(7));
		assertEquals("5/35+2", lotto.getLottoType());
		assertEquals(SceneType.SCENE_SEL_LUCKY, sceneManager.getCurrentSceneType());
		assertEquals(35, find(NumButtonSprite.class).size());

		// From here: next, then auto board count, then auto exclusion count, which leads to the
		// result scene.
		tap(find(IconTextButtonSprite.class).get(0));
		tap(find(IconTextButtonSprite.class).get(1));
		tap(find(IconTextButtonSprite.class).get(1));
		for (ResultRowSprite row : find(ResultRowSprite.class)) {
			// 5 numbers, 2 bonus numbers and the plus sign
			assertEquals(8, row.getChildCount());
			for (int extra : row.extraNumbers) assertTrue(extra >= 1 && extra <= 12);
		}

		sceneManager.createSceneSelType();
		back();
		idleFor(0.6f);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainSceneBackClosesTheApp() {
		toStart();
		sceneManager.createSceneMain();
		assertEquals(SceneType.SCENE_MAIN, sceneManager.getCurrentSceneType());
		back();
		idleFor(0.5f);
		assertTrue(activity.isFinishing());
	}

	private void toStart() {
		// Two seconds is SPLASH_TIME, so the splash timer has fired and the start scene is
		// current.
		idleFor(2f);
	}

	private void toLucky() {
		toStart();
		tap(find(IconTextButtonSprite.class).get(0));
	}

	private void toBoard() {
		toLucky();
		tap(find(IconTextButtonSprite.class).get(0));
	}

	private void toExclusion() {
		toBoard();
		tap(find(IconTextButtonSprite.class).get(1));
	}

	private void toResult() {
		toExclusion();
		tap(find(IconTextButtonSprite.class).get(1));
	}

	private void back() {
		// Only the key-down is sent, because MainActivity handles back in onKeyDown. The idle then
		// runs whatever the scene's back handling posted.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	private float cameraHeight() {
		return ResourcesManager.getInstance().getCamera().getHeight();
	}

	private Intent startedActivity() {
		// Each call takes the next intent from Robolectric's record of started activities, so the
		// calls must follow the order of the taps.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static List<Boolean> rowsSelected(List<ResultRowSprite> pRows) {
		List<Boolean> flags = new ArrayList<Boolean>();
		for (ResultRowSprite row : pRows) flags.add(row.isSelected());
		return flags;
	}

	private static List<Integer> selected(List<NumButtonSprite> pButtons) {
		List<Integer> numbers = new ArrayList<Integer>();
		for (NumButtonSprite button : pButtons) if (button.isSelected()) numbers.add(button.getNumber());
		return numbers;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void idleFor(float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** The current scene's children of the given class, in the order they were attached. */
	private <T> List<T> find(Class<T> pClass) {
		// Only direct children of the scene count, so entities attached under another child are
		// not found.
		Scene scene = sceneManager.getCurrentScene();
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (pClass.isInstance(scene.getChildByIndex(i))) found.add(pClass.cast(scene.getChildByIndex(i)));
		}
		return found;
	}

	/** Taps the content view at the middle of the entity, then runs what the tap posted. */
	private void tap(Entity pEntity) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The point goes from camera to view by view size over camera size, the inverse of the
		// stub engine's onTouch. With a 1080 px wide view, a centre at x 360 becomes 540, and the
		// engine's 540 × 720 / 1080 gives 360 back.
		float x = (pEntity.getSceneX() + pEntity.getWidth() / 2f) * view.getWidth() / ResourcesManager.getInstance().getCamera().getWidth();
		float y = (pEntity.getSceneY() + pEntity.getHeight() / 2f) * view.getHeight() / ResourcesManager.getInstance().getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same point make one tap, and IconTextButtonSprite acts only on the
		// up.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}
}
