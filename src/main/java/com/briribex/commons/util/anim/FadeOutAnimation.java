package com.briribex.commons.util.anim;

import android.view.animation.AlphaAnimation;

/**
 * Fades a view out to invisible within the 700 ms PromoDialog waits before it dismisses.
 */
public class FadeOutAnimation extends AlphaAnimation {

	public FadeOutAnimation() {
		super(1.0f, 0.0f);
		setDuration(500);
		setFillAfter(true);
	}
}
