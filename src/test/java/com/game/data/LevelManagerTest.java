/*
 * Loads the real level files from src/main/assets through GdxFakes, which also backs libgdx
 * preferences with the test app's SharedPreferences. setUp installs these before each test, and
 * tearDown clears LevelManager.instance so that every test builds its own manager.
 */
package com.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.scence.BoardElm;
import com.welnetia.scence.ElementAttr.eElementAttr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LevelManagerTest {

	@Before
	public void setUp() {
		GdxFakes.install();
	}

	@After
	public void tearDown() {
		LevelManager.instance = null;
	}

	@Test
	public void levelDataFilesGiveEveryLevelABoardAndBlocksOrACollectGoal() {
		LevelManager lm = new LevelManager();
		CollectLevel first = (CollectLevel) lm.getCollects().get(0);
		// The first collect goal belongs to level 4, allows 25 moves and starts with a RED_TRI
		// entry.
		assertEquals(4, first.level);
		assertEquals(25, first.moves);
		assertEquals(eElementAttr.RED_TRI, ((AttrEntry) first.entries.get(0)).attr);
		for (int z = 0; z < GameConfig.levelCount; z++) {
			assertEquals(BoardElm.Row, LevelManager.tileData[z].length);
			assertEquals(BoardElm.Column, LevelManager.tileData[z][0].length);
			// timed levels can only end once their back blocks are cleared: the bottom row has them
			assertTrue(LevelManager.blockData[z][0][3] > 0);
			assertEquals(0, LevelManager.blockData[z][BoardElm.Row - 1][3]);
		}
	}

	@Test
	public void savedProgressSurvivesARestartAndOnlyTheFirstThreeStartUnlocked() {
		// Fresh progress leaves levels 0 to 2 unlocked and level 3 locked.
		LevelManager lm = new LevelManager();
		assertFalse(lm.loadProgress(2).locked);
		assertTrue(lm.loadProgress(3).locked);

		LevelProgress done = lm.loadProgress(2);
		done.score = 1200;
		done.bestScore = 1500;
		done.stars = 3;
		lm.saveProgress(done);
		LevelProgress next = lm.loadProgress(3);
		next.locked = false;
		lm.saveProgress(next);
		lm.addTotalScore(1200);
		lm.addTotalScore(300);

		// A second LevelManager reads the same preferences. The score, best score and stars of
		// level 2 and the unlock of level 3 carry over, and the total is 1200 + 300 = 1500. Level
		// 4 stays locked.
		LevelManager restarted = new LevelManager();
		LevelProgress again = restarted.loadProgress(2);
		assertEquals(1200, again.score);
		assertEquals(1500, again.bestScore);
		assertEquals(3, again.stars);
		assertFalse(restarted.loadProgress(3).locked);
		assertTrue(restarted.loadProgress(4).locked);
		assertEquals(1500, restarted.getTotalScore());
	}
}
