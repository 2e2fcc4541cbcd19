/*
 * Tells a caller which target's page animation has finished or was skipped.
 */
package com.quavinix.sdk.impl;

public interface AnimationListener {
    public void onAnimationEnd(AnimationTarget target);
}
