/*
 * Calls SplashAdManager.show when the animation it is attached to ends; start and repeat events do
 * nothing, so a repeating animation triggers show only once, after its final repeat.
 */
package com.briribex.commons;

import android.view.animation.Animation;

import com.briribex.commons.ads.splash.SplashAdManager;

class AnimationEndListener implements Animation.AnimationListener {
    private final SplashAdManager splashAdManager;

    AnimationEndListener(SplashAdManager splashAdManager) {
        this.splashAdManager = splashAdManager;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        splashAdManager.show();
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
