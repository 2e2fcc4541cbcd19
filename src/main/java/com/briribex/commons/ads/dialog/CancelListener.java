/*
 * Forwards the dialog view's cancel event to the owning SplashDialog's no-listener, then dismisses
 * that dialog, just as its back press does.
 */
package com.briribex.commons.ads.dialog;

import com.briribex.commons.ads.dialog.listener.OnNoListener;

class CancelListener implements OnNoListener {
	final SplashDialog dialog;

	CancelListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancelEvent() {
		this.dialog.noListener.onCancelEvent();
		this.dialog.dismiss();
	}
}
