/*
 * One-shot layout listener that waits until a view has been laid out, then starts the page
 * animation with the stored arguments through PageAnimator.animateView, so the offsets use
 * measured sizes.
 */
package com.quavinix.sdk.impl;

import android.view.View;
import android.view.ViewTreeObserver;

class AnimateOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final AnimationType animationType;
    private final AnimationTarget target;
    private final AnimationListener listener;
    private final Boolean reverse;

    AnimateOnLayout(View view, AnimationType animationType, AnimationTarget target, AnimationListener listener, Boolean reverse) {
        this.view = view;
        this.animationType = animationType;
        this.target = target;
        this.listener = listener;
        this.reverse = reverse;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removed before animating so later layout passes don't start the same animation again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        PageAnimator.animateView(animationType, target, listener, reverse);
    }
}
