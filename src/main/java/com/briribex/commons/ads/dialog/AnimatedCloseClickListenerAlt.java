package com.briribex.commons.ads.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.briribex.commons.util.anim.FadeOutAnimation;

/**
 * Same behaviour as AnimatedCloseClickListener: fade the content, then scheduleFadeOut.
 */
class AnimatedCloseClickListenerAlt implements OnClickListener {
	final PromoDialog dialog;

	AnimatedCloseClickListenerAlt(final PromoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.contentLayout.startAnimation(new FadeOutAnimation());
		dialog.scheduleFadeOut();
	}
}
