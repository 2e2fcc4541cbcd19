/*
 * Posts each PromoDialog callback to the manager's handler as an empty message, 101 shown, 102
 * clicked, 103 dismissed, ignoring the AdResult argument, so delivery happens on that handler's
 * thread.
 */
package com.briribex.commons.ads.splash;

import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdResult;

class SplashListener implements SplashAdListener {
	final SplashAdManager adManager;

	SplashListener(SplashAdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void onAdClicked(AdResult result) {
		adManager.handler.sendEmptyMessage(102);
	}

	@Override
	public void onAdDismissed(AdResult result) {
		adManager.handler.sendEmptyMessage(103);
	}

	@Override
	public void onAdShown(AdResult result) {
		adManager.handler.sendEmptyMessage(101);
	}
}
