/* Stand-in for the bxczafyiyu ad SDK's banner view: an empty view that, once given a listener, reports no ad asynchronously. */
package com.bxczafyiyu.qeewgiykgttrt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, String placement, String type, boolean test, boolean autoRefresh, String animation) {
		super(activity);
	}

	public void setAdListener(final AdCallbackListener.MraidCallbackListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.noAdAvailableListener();
				}
			}
		});
	}
}
