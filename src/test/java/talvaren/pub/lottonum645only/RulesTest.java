package talvaren.pub.lottonum645only;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The rules that the scenes rest on: number generation, lotto types, the lucky list and the
 * colour bands.
 */
public class RulesTest {

	private final LottoInfomation lotto = new LottoInfomation();

	@Test
	public void fewerLuckyNumbersThanTheBoardAreAllDrawnAndExcludedNumbersNeverComeBack() {
		for (int lucky : new int[] { 45, 1, 2 }) lotto.addLuckyNumber(lucky);
		Set<Integer> drawn = generateManual(30, 6);
		// Excluding all six after each set leaves the sets disjoint, so together they are the whole board
		assertEquals(30, drawn.size());
		assertTrue(drawn.containsAll(Arrays.asList(1, 2, 45)));
	}

	@Test
	public void moreLuckyNumbersThanTheBoardKeepTheSmallest() {
		for (int lucky = 35; lucky >= 1; lucky--) lotto.addLuckyNumber(lucky);
		assertEquals(new TreeSet<Integer>(lotto.getLuckyNumbers().subList(0, 30)), generateManual(30, 6));
	}

	@Test
	public void autoCountsGiveFiveDifferentSets() {
		lotto.setBoardNumAuto(true);
		lotto.setExclusiveNumAuto(true);
		lotto.generateLottoNumbers();
		assertSetsValid(6, 45);
		// Each set loses at least one number to the exclusion, so no later set can repeat it
		assertEquals(5, new HashSet<List<Integer>>(lotto.getLottoNumbers()).size());
		for (List<Integer> extra : lotto.getExtraNumbers()) assertTrue(extra.isEmpty());
	}

	@Test
	public void lottoTypeSwitchesTheCountsAndBonusSets() {
		lotto.setLottoType("7/37");
		assertEquals(Arrays.asList(7, 37, 0), Arrays.asList(lotto.getSelNumber(), lotto.getTotalNumber(), lotto.getExtraNumber()));
		assertFalse(lotto.hasExtraNumber());

		lotto.setLottoType("5/35+2");
		assertTrue(lotto.hasExtraNumber());
		lotto.setBoardNumAuto(true);
		lotto.setExclusiveNumAuto(true);
		lotto.generateLottoNumbers();
		assertSetsValid(5, 35);
		assertEquals(5, lotto.getExtraNumbers().size());
		for (List<Integer> extra : lotto.getExtraNumbers()) {
			assertEquals(2, extra.size());
			assertTrue(extra.get(0) >= 1 && extra.get(0) < extra.get(1) && extra.get(1) <= 12);
		}
	}

	@Test
	public void luckyListStaysSortedWithoutRepeats() {
		lotto.addLuckyNumber(7);
		lotto.addLuckyNumber(3);
		lotto.addLuckyNumber(7);
		lotto.removeLuckyNumber(5);
		assertEquals(Arrays.asList(3, 7), lotto.getLuckyNumbers());
		lotto.removeLuckyNumber(7);
		assertEquals(Arrays.asList(3), lotto.getLuckyNumbers());
	}

	@Test
	public void numberColoursFollowEqualBandsAndClampTheRest() {
		AppColor appColor = new AppColor();
		assertSame(appColor.THEME[0], appColor.getLottoNumColor(9, 45));
		assertSame(appColor.THEME[1], appColor.getLottoNumColor(10, 45));
		assertSame(appColor.THEME[4], appColor.getLottoNumColor(45, 45));
		// 49 numbers: bands of 9, and 46..49 past the fifth band take the last colour
		assertSame(appColor.THEME[4], appColor.getLottoNumColor(49, 49));
	}

	/** Generates with manual counts and returns every number drawn. */
	private Set<Integer> generateManual(int pBoardNum, int pExclusiveNum) {
		lotto.setBoardNum(pBoardNum);
		lotto.setExclusiveNum(pExclusiveNum);
		lotto.generateLottoNumbers();
		assertSetsValid(6, 45);
		Set<Integer> drawn = new TreeSet<Integer>();
		for (List<Integer> set : lotto.getLottoNumbers()) drawn.addAll(set);
		return drawn;
	}

	/** Five sets of pSelNumber sorted, different numbers within 1..pTotalNumber. */
	private void assertSetsValid(int pSelNumber, int pTotalNumber) {
		assertEquals(5, lotto.getLottoNumbers().size());
		for (List<Integer> set : lotto.getLottoNumbers()) {
			assertEquals(new ArrayList<Integer>(new TreeSet<Integer>(set)), set);
			assertEquals(pSelNumber, set.size());
			assertTrue(set.get(0) >= 1 && set.get(pSelNumber - 1) <= pTotalNumber);
		}
	}
}
