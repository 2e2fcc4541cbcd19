/*
 * Builds a pair of view animations for a banner according to an AnimationType, then starts the
 * banner's start animation. The banner and one listener are stored at construction. animate
 * installs an in animation and an out animation through setFirstAnimation and setSecondAnimation,
 * both reporting to that listener, and then starts whatever getStartAnimation returns. The alpha,
 * horizontal 3D and vertical 3D cases differ only in animation class, angles or alpha range,
 * timing and interpolators.
 */
package com.taldatro.androidsdk;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.taldatro.androidsdk.impl.anim.Rotate3dAnimation;
import com.taldatro.androidsdk.impl.anim.Rotate3dAnimationVert;
import com.taldatro.commons.AnimationType;

class BannerAnimator {

    private BannerView banner;
    private Animation.AnimationListener animationListener;

    public BannerAnimator(BannerView bannerAd, Animation.AnimationListener listener) {
        this.banner = bannerAd;
        this.animationListener = listener;
    }

    /**
     * A type that matches none of the three branches installs nothing, but the banner still starts
     * its current start animation.
     */
    public void animate(AnimationType animationType) {
        if (animationType == AnimationType.ANIMATION_ALPHA) {
            // The in animation fades alpha from 0.0 to 0.5 over 1000 ms, and the out animation
            // goes from 0.5 to 1.0 over 500 ms, so the two meet at half transparency.
            AlphaAnimation animationIn = new AlphaAnimation(0.0f, 0.5f);
            AlphaAnimation animationOut = new AlphaAnimation(0.5f, 1.0f);

            animationIn.setDuration(1000);
            animationIn.setFillAfter(false);
            // Both animations share one listener, so it is called for each of them.
            animationIn.setAnimationListener(animationListener);
            animationIn.setInterpolator(new DecelerateInterpolator());

            animationOut.setDuration(500);
            animationOut.setFillAfter(false);
            animationOut.setAnimationListener(animationListener);
            animationOut.setInterpolator(new DecelerateInterpolator());

            banner.setFirstAnimation(animationIn);
            banner.setSecondAnimation(animationOut);
        } else if (animationType == AnimationType.ROTATE_HORIZONTAL_AXIS) {
            // The pivot is the banner's centre, for example 160 and 25 for a 320 by 50 banner.
            // Before layout, getWidth and getHeight return 0, which puts the pivot at the corner.
            // The in animation turns from 0 to 90 degrees and ends edge-on, and the out animation
            // resumes edge-on at 270 and finishes the turn at 360.
            final Rotate3dAnimation animationIn = new Rotate3dAnimation(0f, 90f, banner.getWidth() / 2f, banner.getHeight() / 2f, 0f, true);
            final Rotate3dAnimation animationOut = new Rotate3dAnimation(270f, 360f, banner.getWidth() / 2f, banner.getHeight() / 2f, 0f, true);

            animationIn.setDuration(500);
            animationIn.setFillAfter(false);
            animationIn.setAnimationListener(animationListener);
            // Accelerating into the edge-on point and decelerating out of it makes the two halves
            // read as one continuous turn.
            animationIn.setInterpolator(new AccelerateInterpolator());

            animationOut.setDuration(500);
            animationOut.setFillAfter(false);
            animationOut.setAnimationListener(animationListener);
            animationOut.setInterpolator(new DecelerateInterpolator());

            banner.setFirstAnimation(animationIn);
            banner.setSecondAnimation(animationOut);
        } else if (animationType == AnimationType.ROTATE_VERTICAL_AXIS) {
            // Uses the same angles, pivot and timing as the horizontal case, with the
            // vertical-axis animation class.
            final Rotate3dAnimationVert animationIn = new Rotate3dAnimationVert(0f, 90f, banner.getWidth() / 2f, banner.getHeight() / 2f, 0f, true);
            final Rotate3dAnimationVert animationOut = new Rotate3dAnimationVert(270f, 360f, banner.getWidth() / 2f, banner.getHeight() / 2f, 0f, true);

            animationIn.setDuration(500);
            animationIn.setFillAfter(false);
            animationIn.setAnimationListener(animationListener);
            animationIn.setInterpolator(new AccelerateInterpolator());

            animationOut.setDuration(500);
            animationOut.setFillAfter(false);
            animationOut.setAnimationListener(animationListener);
            animationOut.setInterpolator(new DecelerateInterpolator());

            banner.setFirstAnimation(animationIn);
            banner.setSecondAnimation(animationOut);
        }
        // Runs after the branches, so any newly installed pair is in place before the banner picks
        // its start animation.
        banner.startAnimation(banner.getStartAnimation());
    }

}
