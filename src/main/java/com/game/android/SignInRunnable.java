/*
 * Posted to the UI thread by requestSignIn. If already signed in, it opens the leaderboard screen.
 * Otherwise it marks a sign-in as pending and starts sign-in through verifySetup.
 */
package com.game.android;

class SignInRunnable implements Runnable {
	final LibgdxActivity activity;

	SignInRunnable(LibgdxActivity act) {
		activity = act;
	}

	@Override
	public void run() {

		if (activity.isSignedIn()) {
			// show leaderboard option
			activity.startActivityForResult(activity.getGamesClient().a(
					activity.getString(R.string.leaderboard_id)),
					activity.selectRequestCode);
		} else {
			// launch the sign-in flow
			activity.pendingSignIn = true;
			activity.verifySetup();
		}
	}
}
