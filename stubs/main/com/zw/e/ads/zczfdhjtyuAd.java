/* Stand-in for the zw ad SDK's full-screen ad: a fetch reports a failure asynchronously; nothing shows. */
package com.zw.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class zczfdhjtyuAd {
	private zczfdhjtyuAdListener listener;

	public zczfdhjtyuAd(Activity activity, String campaign, String channel) {
	}

	public void setAdListener(zczfdhjtyuAdListener listener) {
		this.listener = listener;
	}

	public void fetchAd() {
		final zczfdhjtyuAdListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (l != null) {
					l.onFail();
				}
			}
		});
	}

	/** Shows the fetched ad; nothing is ever fetched here, so nothing shows. */
	public void show() {
	}
}
