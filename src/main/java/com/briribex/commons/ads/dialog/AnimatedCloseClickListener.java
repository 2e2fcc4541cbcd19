/*
 * Closes the promo dialog with an animation: a click starts a fade-out on the dialog's content
 * layout, then calls scheduleFadeOut on the same dialog.
 */
package com.briribex.commons.ads.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.util.anim.FadeOutAnimation;

class AnimatedCloseClickListener implements OnClickListener {
	final PromoDialog dialog;

	AnimatedCloseClickListener(final PromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.contentLayout.startAnimation(new FadeOutAnimation());
		dialog.scheduleFadeOut();
	}
}
