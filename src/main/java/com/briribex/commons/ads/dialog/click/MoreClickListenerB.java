package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Same behaviour as MoreClickListenerAlt.
 */
class MoreClickListenerB implements OnClickListener {
	final ExitDialogView dialog;

	MoreClickListenerB(final ExitDialogView dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.moreListener != null)
			dialog.moreListener.onMoreClick();
	}
}
