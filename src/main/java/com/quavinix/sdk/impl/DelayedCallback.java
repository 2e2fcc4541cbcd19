/*
 * Runnable that PageAnimator posts 600 ms ahead to report that a target's animation has ended; a
 * null listener makes it do nothing.
 */
package com.quavinix.sdk.impl;

class DelayedCallback implements Runnable {

    private final AnimationListener listener;
    private final AnimationTarget target;

    DelayedCallback(AnimationListener listener, AnimationTarget target) {
        this.listener = listener;
        this.target = target;
    }

    @Override
    public void run() {
        if (listener != null)
            listener.onAnimationEnd(target);
    }
}
