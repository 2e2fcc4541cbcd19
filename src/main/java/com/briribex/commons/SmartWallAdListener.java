/*
 * Smart wall listener. Closing the wall resets AdManager.adTypeIndex and loads the current ad
 * again. Caching any ad type sets airPlayPending, which stops DelayedCacheCheckTask from invoking
 * its callback. Errors and video events are ignored.
 */
package com.briribex.commons;

import android.app.Activity;

import com.bxczafyiyu.qeewgiykgttrt.AdCallbackListener;

class SmartWallAdListener implements AdCallbackListener {
	private final Activity activity;

	SmartWallAdListener(Activity activity) {
		this.activity = activity;
	}

	public void onSmartWallAdClosed() {
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
	}

	public void onSmartWallAdShowing() {
	}

	public void onAdCached(AdCallbackListener.AdType adType) {
		AdManager.airPlayPending = true;
	}

	public void onAdError(String error) {
	}

	public void onSDKIntegrationError(String error) {
	}

	public void onVideoAdFinished() {
	}

	public void onVideoAdShowing() {
	}
}
