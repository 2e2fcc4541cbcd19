/* Stand-in for the qwxvfg ad SDK's banner view: an empty view whose load reports no fill asynchronously. */
package com.qwxvfg.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyvolor.ads.Ad;
import com.cyvolor.ads.AdListener;
import com.cyvolor.ads.AdRequest;

public class AdView extends View implements Ad {
	private AdListener listener;

	/**
	 * The size and ad unit id are ignored; the view is never measured to a banner size or filled.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		final AdListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (l != null) {
					l.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	public boolean isReady() {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
