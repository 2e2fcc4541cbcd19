package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.ads.dialog.SplashDialog;
import com.briribex.commons.util.ResourceUtils;

/**
 * Same behaviour as LaunchExitClickListener, including the event name, so their clicks are counted
 * together.
 */
class LaunchExitClickListenerAlt implements OnClickListener {
	final ExitDialogView dialog;
	private final Context context;

	LaunchExitClickListenerAlt(final ExitDialogView dialog,
			final Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		ResourceUtils.trackEvent(context, "op_exit1_click");

		ResourceUtils.openPromotion(context,
				SplashDialog.getSplashInfo().packageName,
				SplashDialog.getSplashInfo().subtitle);
	}
}
