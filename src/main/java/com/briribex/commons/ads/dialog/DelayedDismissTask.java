/*
 * TimerTask that dismisses the promo dialog and swallows any exception, so the Timer thread
 * running it is not ended.
 */
package com.briribex.commons.ads.dialog;

import java.util.TimerTask;

class DelayedDismissTask extends TimerTask {
	final PromoDialog dialog;

	DelayedDismissTask(final PromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			dialog.dismiss();
		} catch (final Exception e) {
			// do nothing
		}
	}
}
