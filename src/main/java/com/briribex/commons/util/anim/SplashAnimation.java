package com.briribex.commons.util.anim;

import android.view.animation.AlphaAnimation;

/**
 * Fades the welcome overlay out; AdManager shows the promo dialog when it ends.
 */
public class SplashAnimation extends AlphaAnimation {

	public SplashAnimation() {
		super(1.0f, 0.0f);
		setDuration(800);
		setFillAfter(true);
	}
}
