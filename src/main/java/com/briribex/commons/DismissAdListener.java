/*
 * Listener for a full-screen ad. Its dismissal resets AdManager.adTypeIndex to 0, loads the
 * current ad again for the stored activity and shows banners. A failed load posts message 105, and
 * the other events do nothing.
 */
package com.briribex.commons;

import android.app.Activity;

import com.cyvolor.ads.Ad;
import com.cyvolor.ads.AdListener;
import com.cyvolor.ads.AdRequest;

class DismissAdListener implements AdListener {
	private final Activity activity;

	DismissAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissScreen(Ad ad) {
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
		// Banners are shown only after the reload call returns, matching InterstitialListener's
		// dismissal order.
		AdManager.showBanners();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}
}
