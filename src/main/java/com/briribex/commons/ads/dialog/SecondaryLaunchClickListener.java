package com.briribex.commons.ads.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.util.ResourceUtils;

/**
 * Opens its URL after logging "op_launch1_click".
 */
class SecondaryLaunchClickListener implements OnClickListener {
	final PromoDialog dialog;
	private final Context context;
	private final String url;

	SecondaryLaunchClickListener(final PromoDialog dialog,
			final Context context, String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// This is the same event name that LaunchClickListener1 and TertiaryLaunchClickListener
		// use, so clicks on all three are counted together.
		ResourceUtils.trackEvent(context, "op_launch1_click");
		ResourceUtils.openUrl(context, url);
	}
}
