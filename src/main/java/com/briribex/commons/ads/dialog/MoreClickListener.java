/*
 * Forwards a click to the promo dialog's moreListener, which is read at click time; if none is
 * set, the click does nothing.
 */
package com.briribex.commons.ads.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class MoreClickListener implements OnClickListener {
	final PromoDialog dialog;

	MoreClickListener(final PromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.moreListener != null)
			dialog.moreListener.onMoreClick();
	}
}
