package com.briribex.commons;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyvolor.ads.AdRequest;
import com.cyvolor.ads.zczfdhjtyuAd;

/**
 * Runs each message on this handler's looper. Code 104 comes from DelayedHideRunnable and 109 from
 * DelayedShowRunnable, both after a sleep.
 */
class MessageHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

			case 101: {
				Activity activity = AdManager.mainActivity;
				break;
			}

			case 103: {
				zczfdhjtyuAd ad = AdManager.zdfetrTiepian;
				new AdRequest();
				AdManager.currentAdType = "zdfetr";
				break;
			}

			case 104: {
				// Arrives about 800 ms after DelayedHideRunnable starts, and clears both splash
				// flags together.
				AdManager.isSplashShow = false;
				AdManager.isClickstart = false;
				Activity activity = AdManager.mainActivity;
				Activity currentActivity = AdManager.mainActivity;
				break;
			}

			case 105: {
				Activity activity = AdManager.mainActivity;
				break;
			}

			case 107: {
				Activity activity = AdManager.mainActivity;
				break;
			}

			case 108: {
				Activity activity = AdManager.mainActivity;
				break;
			}

			case 109:
				// Arrives about 2000 ms after DelayedShowRunnable starts, so the view is touched
				// here rather than on the sleeping worker thread.
				AdManager.splashLayout.startAnimation(AdManager.animation2);
				break;

			default:
				break;
		}
	}
}
