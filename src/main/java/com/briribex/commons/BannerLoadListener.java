/*
 * Maps banner library events onto AdManager's shared static state. A failed load posts message
 * 106, presenting the ad screen resets rotationIndex, and a received ad is forwarded to the
 * registered bannerListener.
 */
package com.briribex.commons;

import com.cyvolor.ads.Ad;
import com.cyvolor.ads.AdListener;
import com.cyvolor.ads.AdRequest;

class BannerLoadListener implements AdListener {
	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		AdManager.handler.sendEmptyMessage(106);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
		AdManager.rotationIndex = 0;
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// No listener may be registered, so the null check skips the forward instead of throwing.
		if (AdManager.bannerListener != null) {
			AdManager.bannerListener.onReceiveAd();
		}
	}
}
