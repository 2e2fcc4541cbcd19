/*
 * Dismisses the promo dialog at once when the view this listener is attached to is clicked.
 */
package com.briribex.commons.ads.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener {
	final PromoDialog dialog;

	DismissClickListener(final PromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
