package com.briribex.commons.ads.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.util.ResourceUtils;

/**
 * Click handler for the first launch button; it logs "op_launch0_click" and then opens the URL it
 * was built with.
 */
class LaunchClickListener0 implements OnClickListener {
	final PromoDialog dialog;
	private final Context context;
	private final String url;

	LaunchClickListener0(final PromoDialog dialog, final Context context,
			String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// The event is logged before the link opens, so the click is counted whatever openUrl
		// then does.
		ResourceUtils.trackEvent(context, "op_launch0_click");
		ResourceUtils.openUrl(context, url);
	}
}
