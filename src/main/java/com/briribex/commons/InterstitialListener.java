/*
 * Interstitial listener. On dismissal it resets adTypeIndex, loads the current ad again for the
 * stored activity and shows banners, and a failure posts message 105 to AdManager.handler.
 * Leave-application, show, interaction and loaded events are ignored, so a load alone changes no
 * shared state.
 */
package com.briribex.commons;

import android.app.Activity;

import com.taldatro.monetization.IMErrorCode;
import com.taldatro.monetization.IMzczfdhjtyu;
import com.taldatro.monetization.IMzczfdhjtyuListener;

import java.util.Map;

class InterstitialListener implements IMzczfdhjtyuListener {
	private final Activity activity;

	InterstitialListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismisszczfdhjtyuScreen(IMzczfdhjtyu ad) {
		// These three steps, in this order, match DismissAdListener.onDismissScreen.
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
		AdManager.showBanners();
	}

	@Override
	public void onLeaveApplication(IMzczfdhjtyu ad) {
	}

	@Override
	public void onShowzczfdhjtyuScreen(IMzczfdhjtyu ad) {
	}

	@Override
	public void onzczfdhjtyuFailed(IMzczfdhjtyu ad, IMErrorCode errorCode) {
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void onzczfdhjtyuInteraction(IMzczfdhjtyu ad, Map params) {
	}

	@Override
	public void onzczfdhjtyuLoaded(IMzczfdhjtyu ad) {
	}
}
