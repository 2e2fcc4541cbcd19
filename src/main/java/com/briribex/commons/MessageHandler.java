/*
 * Maps integer codes posted to AdManager.handler onto AdManager static calls, letting banner
 * callbacks and sleeping runnables trigger ad work that then runs on the handler's thread. Codes
 * 104, 106 and 109 come from the runnables and banner callbacks; unlisted codes are ignored.
 */
package com.briribex.commons;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyvolor.ads.AdRequest;
import com.cyvolor.ads.zczfdhjtyuAd;

class MessageHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

			case 101: {
				Activity activity = AdManager.mainActivity;
				AdManager.showFallbackAd(activity);
				break;
			}

			case 102:
				AdManager.resetBanner();
				break;

			case 103: {
				zczfdhjtyuAd ad = AdManager.zdfetrAd;
				ad.loadAd(new AdRequest());
				// The type label is recorded right after the load request is issued, not when it
				// succeeds.
				AdManager.currentAdType = "zdfetr";
				break;
			}

			case 104: {
				// Both flags are cleared before the load call runs.
				AdManager.isSplashShow = false;
				AdManager.isClickstart = false;
				Activity activity = AdManager.mainActivity;
				Activity currentActivity = AdManager.mainActivity;
				AdManager.loadCurrentAd(activity);
				break;
			}

			case 105: {
				Activity activity = AdManager.mainActivity;
				AdManager.loadNextAdFromConfig(activity);
				break;
			}

			case 106:
				AdManager.loadNextOnRotation();
				break;

			case 107: {
				Activity activity = AdManager.mainActivity;
				AdManager.loadAdByConfig(activity);
				break;
			}

			case 108: {
				Activity activity = AdManager.mainActivity;
				AdManager.showInAppAd(activity);
				break;
			}

			case 109:
				AdManager.splashLayout.startAnimation(AdManager.splashAnimator);
				break;

			default:
				break;
		}
	}
}
