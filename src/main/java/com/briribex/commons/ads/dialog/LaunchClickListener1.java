/*
 * Opens the dialog's second launch link: a click logs the op_launch1_click event through
 * ResourceUtils before opening the URL given at construction with the stored context.
 */
package com.briribex.commons.ads.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.util.ResourceUtils;

class LaunchClickListener1 implements OnClickListener {
	final PromoDialog dialog;
	private final Context context;
	private final String url;

	LaunchClickListener1(final PromoDialog dialog, final Context context,
			String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		ResourceUtils.trackEvent(context, "op_launch1_click");
		ResourceUtils.openUrl(context, url);
	}
}
