/* Stand-in for the bxczafyiyu ad SDK's full-screen ad: a load reports an error asynchronously; nothing is cached. */
package com.bxczafyiyu.qeewgiykgttrt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AirPlay {
	private final AdCallbackListener listener;

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
		this.listener = listener;
	}

	/** Asks for an ad to cache; the network has none here. */
	public void loadAd() {
		reportError("no ad available");
	}

	/** Shows the cached ad of the type; none is ever cached here. */
	public void showCachedAd(AdCallbackListener.AdType adType) {
		reportError("no cached ad");
	}

	private void reportError(final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdError(message);
				}
			}
		});
	}
}
