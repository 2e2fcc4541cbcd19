/*
 * Forwards a click to the exit dialog view's moreListener, which is read at click time; if none is
 * set, the click does nothing.
 */
package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

class MoreClickListener implements OnClickListener {
	final ExitDialogView dialog;

	MoreClickListener(final ExitDialogView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.moreListener != null)
			dialog.moreListener.onMoreClick();
	}
}
