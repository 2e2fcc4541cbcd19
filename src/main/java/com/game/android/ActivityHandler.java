/*
 * Turns messages posted to the activity's handler into activity actions: message code 0 logs and
 * asks the game core to start sign-in.
 */
package com.game.android;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ActivityHandler extends Handler {
	final LibgdxActivity activity;

	ActivityHandler(LibgdxActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		// Only code 0 is handled; messages with any other code are dropped without effect.
		case 0: {

			Log.i("JewelsStarActivity", "handleMessage");
			activity.gameCore.requestSignIn();
		}
			break;
		}

	}
}
