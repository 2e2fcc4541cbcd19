/*
 * Forwards a click to the exit dialog view's noListener through onCancelEvent; if the listener is
 * null, the click does nothing.
 */
package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final ExitDialogView dialog;

	CancelClickListener(final ExitDialogView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.noListener != null)
			dialog.noListener.onCancelEvent();
	}
}
