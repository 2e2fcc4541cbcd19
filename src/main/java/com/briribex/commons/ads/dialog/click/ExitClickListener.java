/*
 * Forwards a click to the exit dialog view's exitListener through onExitEvent; if the listener is
 * null, the click does nothing.
 */
package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

class ExitClickListener implements OnClickListener {
	final ExitDialogView dialog;
	
	ExitClickListener(final ExitDialogView dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.exitListener != null)
			dialog.exitListener.onExitEvent();
	}
}
