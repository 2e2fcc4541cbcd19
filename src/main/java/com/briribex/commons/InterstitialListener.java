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
	public void onDismisszczfdhjtyuScreen(IMzczfdhjtyu arg0) {
		// Dismissal resets adTypeIndex before the reload, then shows banners again.
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
		AdManager.showBanners();
	}

	@Override
	public void onLeaveApplication(IMzczfdhjtyu arg0) {
	}

	@Override
	public void onShowzczfdhjtyuScreen(IMzczfdhjtyu arg0) {
	}

	@Override
	public void onzczfdhjtyuFailed(IMzczfdhjtyu arg0, IMErrorCode arg1) {
		// Failure posts 105; loaded, shown, interaction and leave events are ignored.
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void onzczfdhjtyuInteraction(IMzczfdhjtyu arg0, Map arg1) {
	}

	@Override
	public void onzczfdhjtyuLoaded(IMzczfdhjtyu arg0) {
	}
}
