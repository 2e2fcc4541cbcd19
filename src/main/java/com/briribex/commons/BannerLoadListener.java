package com.briribex.commons;

import com.cyvolor.ads.Ad;
import com.cyvolor.ads.AdListener;
import com.cyvolor.ads.AdRequest;

class BannerLoadListener implements AdListener {
	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		AdManager.handler.sendEmptyMessage(106);
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		// Here rotationIndex resets when the screen is presented, not on receipt; failure posts
		// 106.
		AdManager.rotationIndex = 0;
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		if (AdManager.bannerListener != null) {
			AdManager.bannerListener.onReceiveAd();
		}
	}
}
