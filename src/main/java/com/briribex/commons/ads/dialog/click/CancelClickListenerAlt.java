package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Same behaviour as CancelClickListener.
 */
class CancelClickListenerAlt implements OnClickListener {
	final ExitDialogView dialog;

	CancelClickListenerAlt(final ExitDialogView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.noListener != null)
			dialog.noListener.onCancelEvent();
	}
}
