/* Stand-in for the cyvolor ad SDK's full-screen ad: a load reports no fill asynchronously; never ready. */
package com.cyvolor.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class zczfdhjtyuAd implements Ad {
	private AdListener listener;

	public zczfdhjtyuAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		final AdListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (l != null) {
					l.onFailedToReceiveAd(zczfdhjtyuAd.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	public boolean isReady() {
		return false;
	}

	/** Shows the loaded ad; nothing is ever loaded here, so nothing shows. */
	public void show() {
	}
}
