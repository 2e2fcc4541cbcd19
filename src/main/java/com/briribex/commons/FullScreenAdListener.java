/*
 * Full-screen ad listener. Returning from the ad loads the current ad again for the stored
 * activity, failure posts message 105, and a received ad sets AdManager.mqLoaded.
 */
package com.briribex.commons;

import android.app.Activity;

import com.zw.e.ads.zczfdhjtyuAdListener;

class FullScreenAdListener implements zczfdhjtyuAdListener {
	private final Activity activity;

	FullScreenAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		AdManager.loadCurrentAd(activity);
	}

	@Override
	public void onFail() {
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void onAdReceive() {
		AdManager.mqLoaded = true;
	}
}
