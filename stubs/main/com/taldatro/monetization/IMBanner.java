/* Stand-in for the taldatro ad SDK's banner: an empty view whose load reports no fill asynchronously. */
package com.taldatro.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IMBanner extends View {
	private IMBannerListener listener;
	private int refreshInterval;

	public IMBanner(Activity activity, String slotId, int size) {
		super(activity);
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void setRefreshInterval(int seconds) {
		refreshInterval = seconds;
	}

	public void loadBanner() {
		final IMBannerListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (l != null) {
					l.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
				}
			}
		});
	}
}
