/*
 * Reacts to banner load results. A received ad resets AdManager.rotationIndex and notifies any
 * bannerListener, while no ad posts message 106 to AdManager.handler.
 */
package com.briribex.commons;

import com.zw.e.ads.AdListener;

class AdLoadListener implements AdListener {
	@Override
	public void onAdReceiv() {
		AdManager.rotationIndex = 0;
		if (AdManager.bannerListener != null) {
			AdManager.bannerListener.onReceiveAd();
		}
	}

	@Override
	public void onNoAd() {
		AdManager.handler.sendEmptyMessage(106);
	}
}
