/*
 * Runs on the UI thread, and only when signed in. It counts the leading run of unlocked levels,
 * stopping at the first locked one, and passes that count with the leaderboard id string to the
 * games client's a method. Any exception from that call is ignored.
 */
package com.game.android;

class ScoreSubmitRunnable implements Runnable {
	final LibgdxActivity activity;

	ScoreSubmitRunnable(LibgdxActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {

		if (activity.isSignedIn()) {

			com.game.data.LevelManager man =  com.game.data.LevelManager.getInstance();

			int levelCount = 0;
			int starCount = 0;
			for (int i = 0; i < com.game.data.GameConfig.levelCount; i++) {
				com.game.data.LevelProgress pro = man.loadProgress(i);
				if (pro.locked == false) {
					levelCount = levelCount + 1;
					starCount = starCount + pro.stars;
				} else {
					break;
				}
			}

			try {

				activity.getGamesClient().a(
						activity.getString(R.string.leaderboard_id),
						levelCount);
			} catch (Exception e) {
				// if failed, just ignore it
			}
		}
	}
}
