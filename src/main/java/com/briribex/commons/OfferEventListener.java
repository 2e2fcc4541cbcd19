/*
 * Offer event listener. Its close event resets AdManager.adTypeIndex and loads the current ad
 * again for the stored activity. Clicks and finish reports change nothing, whatever their shown
 * flag or type.
 */
package com.briribex.commons;

import android.app.Activity;

import com.ads.vxluowre;

import org.json.JSONObject;

class OfferEventListener implements vxluowre.AFEventDelegate {
	private final Activity activity;

	OfferEventListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(JSONObject event) {
	}

	@Override
	public void onClose(JSONObject event) {
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
	}

	@Override
	public void onFinished(boolean shown, int type) {
	}
}
