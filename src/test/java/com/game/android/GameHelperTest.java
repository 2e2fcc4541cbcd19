/*
 * Runs LibgdxActivity's sign-in and level counting. c.available is set false before each test and
 * back to true after it. Before the activity starts, LevelManager.instance is cleared and 4lock is
 * written false to the level preferences. The main looper is then idled so that start-up finishes.
 */
package com.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.game.data.LevelManager;
import com.qwxvfg.android.gms.games.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

	private LibgdxActivity activity;

	/** Levels 0-2 are unlocked on every start; 3 stays locked, 4 is unlocked. The service refuses at first. */
	@Before
	public void startWithAGapAtLevel3() {
		c.available = false;
		GdxNativesLoader.disableNativesLoading = true;
		LevelManager.instance = null;
		RuntimeEnvironment.getApplication().getSharedPreferences("level", 0).edit().putBoolean("4lock", false).commit();
		activity = Robolectric.buildActivity(LibgdxActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void serviceBack() {
		c.available = true;
	}

	@Test
	public void leaderboardButtonSignsInThenOpensTheBoardWithTheSubmittedCount() {
		// While c.available is false, a sign-in request starts no activity for result.
		activity.requestSignIn();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Once it is true, the same request opens the leaderboard with selectRequestCode, the
		// leaderboard_id string resource and a score of 3, which is the unlocked count.
		c.available = true;
		activity.requestSignIn();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(activity.selectRequestCode, board.requestCode);
		assertEquals(activity.getString(R.string.leaderboard_id), board.intent.getStringExtra("leaderboard_id"));
		assertEquals(3, board.intent.getIntExtra("score", -1));
	}

	@Test
	public void countUnlockedLevelsStopsAtTheFirstLockedLevel() {
		// Levels 0 to 2 are unlocked and 3 is locked, so the count is 3 even though 4 is unlocked.
		assertEquals(3, activity.countUnlockedLevels());
	}
}
