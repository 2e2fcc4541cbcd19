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
	public void onClick(JSONObject arg0) {
	}

	@Override
	public void onClose(JSONObject arg0) {
		// Closing resets adTypeIndex to zero before the reload; click and finish are ignored.
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
	}

	@Override
	public void onFinished(boolean arg0, int arg1) {
	}
}
