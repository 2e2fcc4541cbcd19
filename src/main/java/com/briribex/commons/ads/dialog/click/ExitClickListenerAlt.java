package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Same behaviour as ExitClickListener.
 */
class ExitClickListenerAlt implements OnClickListener {
	final ExitDialogView dialog;
	
	ExitClickListenerAlt(final ExitDialogView dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.exitListener != null)
			dialog.exitListener.onExitEvent();
	}
}
