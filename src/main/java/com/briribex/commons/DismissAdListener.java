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
	public void onDismissScreen(Ad arg0) {
		// Reset before loadCurrentAd runs, so the reload sees index 0; banners are shown
		// afterwards.
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
		AdManager.showBanners();
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
	}
}
