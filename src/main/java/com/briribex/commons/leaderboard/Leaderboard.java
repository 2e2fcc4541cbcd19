package com.briribex.commons.leaderboard;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * A leaderboard kept on the device: the best score of each level. In ScoreMode a higher score is
 * better.
 */
public class Leaderboard {
	public static void submitScore(Activity activity, String levelName, String score, LeaderboardMode mode, String levelId) {
		SharedPreferences prefs = activity.getSharedPreferences("leaderboard", 0);
		String key = levelId + "/" + levelName;
		long value = Long.parseLong(score.trim());
		if (mode == LeaderboardMode.ScoreMode && value > prefs.getLong(key, Long.MIN_VALUE)) {
			prefs.edit().putLong(key, value).commit();
		}
	}
}
