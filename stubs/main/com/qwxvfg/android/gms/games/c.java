/* Stand-in for the games service's client (sign-in and leaderboards): no games service exists here.
 * connect() answers on the main thread through the callbacks given to the constructor: the player is
 * signed in while "available" is set (the default); a test clears it for a refusal. Submitted scores are kept
 * per leaderboard (the best one), and a leaderboard screen's Intent carries that board's score. */
package com.qwxvfg.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class c {

	/** Whether the games service accepts sign-in. */
	public static boolean available = true;

	private final Runnable onConnected;
	private final Runnable onFailed;
	private final Map<String, Integer> scores = new HashMap<String, Integer>();
	private boolean connected;

	public c(Runnable onConnected, Runnable onFailed) {
		this.onConnected = onConnected;
		this.onFailed = onFailed;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				connected = available;
				(connected ? onConnected : onFailed).run();
			}
		});
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/** The leaderboard screen of one board. */
	public Intent a(String leaderboardId) {
		checkConnected();
		Intent intent = new Intent("com.qwxvfg.android.gms.games.LEADERBOARD");
		intent.putExtra("leaderboard_id", leaderboardId);
		if (scores.containsKey(leaderboardId)) {
			intent.putExtra("score", scores.get(leaderboardId).intValue());
		}
		return intent;
	}

	/** The screen listing all leaderboards. */
	public Intent d() {
		checkConnected();
		return new Intent("com.qwxvfg.android.gms.games.LEADERBOARDS");
	}

	/** Submits a score; a board keeps its highest. */
	public void a(String leaderboardId, int score) {
		checkConnected();
		Integer best = scores.get(leaderboardId);
		if (best == null || best.intValue() < score) {
			scores.put(leaderboardId, score);
		}
	}

	private void checkConnected() {
		if (!connected) {
			throw new IllegalStateException("Not connected");
		}
	}
}
