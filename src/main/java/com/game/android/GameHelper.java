package com.game.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.qwxvfg.android.gms.games.c;

/**
 * Signs in to the games service through its client and reports to the listener:
 * handlePendingRequests once signed in, onReady when sign-in fails. onStart signs in silently,
 * onStop signs out.
 */
public class GameHelper {

	/** Mode bit asking setup for the games client. */
	public static final int CLIENT_GAMES = 1;

	/** Result of a games screen when the player signed out there. */
	static final int RESULT_RECONNECT_REQUIRED = 10001;

	Activity activity;
	ActivityListener listener;
	c gamesClient;

	public GameHelper(Activity act) {
		activity = act;
	}

	public void setup(ActivityListener l, int mode) {
		listener = l;
		if ((mode & CLIENT_GAMES) != 0) {
			gamesClient = new c(new Runnable() {
				public void run() {
					listener.handlePendingRequests();
				}
			}, new Runnable() {
				public void run() {
					listener.onReady();
				}
			});
		}
	}

	public c getGamesClient() {
		return gamesClient;
	}

	public boolean isSignedIn() {
		return gamesClient != null && gamesClient.isConnected();
	}

	public void signIn() {
		if (gamesClient != null) {
			gamesClient.connect();
		}
	}

	/** Tells the listener the current state without signing in again. */
	public void refreshState() {
		if (isSignedIn()) {
			listener.handlePendingRequests();
		} else {
			listener.onReady();
		}
	}

	public void showAlert(String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}

	public void onStart(Activity act) {
		activity = act;
		if (!isSignedIn()) {
			signIn();
		}
	}

	public void onStop() {
		if (gamesClient != null) {
			gamesClient.disconnect();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_RECONNECT_REQUIRED) {
			onStop();
		}
	}
}
