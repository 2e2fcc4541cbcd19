/*
 * Checks NormalGameScreen's star count and the end of a collect-mode round on a subclass allocated
 * without its constructor. setUp shares a goal of two entries, 10 each, and the counter labels
 * with the screen through reflection. The subclass records the state passed to timeoutTaskPre, so
 * a test can read the decision without running the real end-of-round handling.
 */
package com.welnetia.scence;

import static org.junit.Assert.*;

import com.game.data.AttrEntry;
import com.game.data.CollectLevel;
import com.game.data.GameState;
import com.game.data.GdxFakes;
import com.game.widget.BitmapLabel;
import com.game.widget.LevelCell;
import com.game.widget.ProgressTimer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The round's end rules of NormalGameScreen on a screen built without its stage (no GL): stars
 * from the time left or from the pieces collected, and the move limit of collect mode.
 */
public class NormalGameScreenTest {
	static sun.misc.Unsafe unsafe;
	Screen screen;
	CollectLevel goal = new CollectLevel(0, 2);
	ArrayList<BitmapLabel> labels = new ArrayList<BitmapLabel>();

	static class Screen extends NormalGameScreen {
		GameState decided;

		Screen() {
			super(null, null);
		}

		@Override
		public void timeoutTaskPre(GameState state) {
			decided = state;
		}

		@Override
		public void removeTimeoutWarn() {
		}
	}

	@Before
	public void setUp() throws Exception {
		unsafe = GdxFakes.unsafe();
		screen = (Screen) unsafe.allocateInstance(Screen.class);
		set("moveAndTarget", goal);
		set("labelArrayList", labels);
		goal.entries.add(new AttrEntry(ElementAttr.eElementAttr.RED_TRI, 10));
		goal.entries.add(new AttrEntry(ElementAttr.eElementAttr.BLUE_RECT, 10));
	}

	private void set(String name, Object value) throws Exception {
		Field f = NormalGameScreen.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(screen, value);
	}

	/**
	 * Sets each entry's collected count and rebuilds the labels to match, for example "17/10" and
	 * "10/10" for collected(17, 10).
	 */
	private void collected(int red, int blue) throws Exception {
		((AttrEntry) goal.entries.get(0)).slot = red;
		((AttrEntry) goal.entries.get(1)).slot = blue;
		labels.clear();
		for (int slot : new int[] { red, blue }) {
			BitmapLabel label = (BitmapLabel) unsafe.allocateInstance(BitmapLabel.class);
			label.setText(slot + "/10");
			labels.add(label);
		}
	}

	@Test
	public void starsComeFromTheTimeLeftByLevelRangeOrFromWhatWasCollected() throws Exception {
		LevelCell level = (LevelCell) unsafe.allocateInstance(LevelCell.class);
		screen.progressBarTimer = new ProgressTimer(0, 0, 0, 0, null, null, null, 100, 15, null, true);
		// The timer starts at 100, so 50 remain after this.
		screen.progressBarTimer.addTime(-50);
		level.levelIndex = 10;
		// The same 50 left gives 2 stars at level index 10 but 3 at index 170, so the star
		// thresholds depend on the level.
		assertEquals(2, screen.caluCompleteStarNum(level));
		level.levelIndex = 170;
		assertEquals(3, screen.caluCompleteStarNum(level));
		// 5 of 100 left now, which gives 1 star.
		screen.progressBarTimer.addTime(-45);
		assertEquals(1, screen.caluCompleteStarNum(level));

		screen.mode = 1;
		collected(10, 10);
		// In collect mode the stars come from the counts: exactly the targets gives 1, 17 red
		// gives 2, and 20 red with 17 blue gives 3.
		assertEquals(1, screen.caluCompleteStarNum(level));
		collected(17, 10);
		assertEquals(2, screen.caluCompleteStarNum(level));
		collected(20, 17);
		assertEquals(3, screen.caluCompleteStarNum(level));
	}

	@Test
	public void theLastMoveEndsTheRoundOnceNothingFlies() throws Exception {
		screen.mode = 1;
		collected(10, 9);
		screen.setMoveCount(1);
		assertNull(screen.decided);
		screen.addFlyElementCount(1);
		screen.setMoveCount(0);
		// While a piece is still flying, reaching zero moves decides nothing.
		assertNull("a piece still flies to its counter", screen.decided);

		screen.addFlyElementCount(-1);
		screen.setMoveCount(1);
		// A count set below zero is held at 0, and with blue at 9 of 10 the round ends as OVER.
		screen.setMoveCount(-1);
		assertEquals(0, screen.getMoveCount());
		assertEquals(GameState.OVER, screen.decided);
		assertFalse(screen.bCollectFinish());

		collected(10, 10);
		screen.setMoveCount(1);
		screen.setMoveCount(0);
		// Once both targets are met, the last move completes the round.
		assertEquals(GameState.COMPLETE, screen.decided);
	}
}
