/*
 * Banner callbacks for the MRAID listener. No ad or an error sets AdManager.bannerPending and
 * posts message 106, and a load notifies any bannerListener and sets bannerPending.
 */
package com.briribex.commons;

import com.bxczafyiyu.qeewgiykgttrt.AdCallbackListener;

class MraidCallback implements AdCallbackListener.MraidCallbackListener {
	public void noAdAvailableListener() {
		AdManager.bannerPending = true;
		AdManager.handler.sendEmptyMessage(106);
	}

	public void onAdClickListener() {	
	}

	public void onAdExpandedListner() {
	}

	public void onAdLoadedListener() {
		if (AdManager.bannerListener != null) {
			AdManager.bannerListener.onReceiveAd();
		}
		// rotationIndex resets only when bannerPending was still false, so a load after the flag
		// is set leaves the rotation alone.
		if (!AdManager.bannerPending) {
			AdManager.rotationIndex = 0;
		}
		// Setting the flag also stops a waiting DelayedBannerCheckTask from invoking its callback.
		AdManager.bannerPending = true;
	}

	public void onAdLoadingListener() {
	}

	public void onCloseListener() {
	}

	public void onErrorListener(String message) {
		AdManager.bannerPending = true;
		AdManager.handler.sendEmptyMessage(106);
	}
}
