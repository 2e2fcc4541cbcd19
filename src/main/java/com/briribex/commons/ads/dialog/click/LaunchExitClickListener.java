/*
 * Handles the exit dialog's launch button. A click first logs op_exit1_click, then opens the
 * promotion for the packageName and subtitle of the current SplashDialog splash info.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.ads.dialog.SplashDialog;
import com.briribex.commons.util.ResourceUtils;

class LaunchExitClickListener implements OnClickListener {
	final ExitDialogView dialog;
	private final Context context;

	LaunchExitClickListener(final ExitDialogView dialog,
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
