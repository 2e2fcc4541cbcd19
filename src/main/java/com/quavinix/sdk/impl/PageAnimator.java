/*
 * Builds and runs entry and exit animations on a target's view, and turns rotation axes and
 * translation directions to suit the forced orientation difference reported by
 * sharedmfhfhrtrete(). startAnimation defers the work to the view's next global layout through
 * AnimateOnLayout, so width and height are measured; startReverseAnimation animates at once with
 * whatever size the view has. animateView builds an AnimationSet of rotate, scale, translate or
 * staged scale parts that finish within 600 ms, starts it, and posts a DelayedCallback on the
 * shared handler 600 ms later to report the end. The type None skips animating and calls the
 * listener directly.
 */
package com.quavinix.sdk.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.lorsarex.sdk.Libraries.CBOrientation;
import com.lorsarex.sdk.quavinix;

public class PageAnimator {

    public static void startAnimation(AnimationType animationType, AnimationTarget target) {
        // With no listener, nothing is told when this animation ends.
        startAnimation(animationType, target, null);
    }

    public static void startAnimation(AnimationType animationType, AnimationTarget target, AnimationListener listener) {
        // reverse is true here, and in animateView true runs each part from its offset, shrunk or
        // tilted state back to the view's resting place.
        waitForLayoutAndAnimate(animationType, target, listener, true);
    }

    public static void startReverseAnimation(AnimationType animationType, AnimationTarget target, AnimationListener listener) {
        // reverse is false, so each part moves the view away from rest. No layout wait: if the
        // view has not been laid out, its width and height are 0 and every translation offset is
        // 0.
        animateView(animationType, target, listener, false);
    }

    /**
     * Registers for the next global layout instead of animating now. If the target, its holder or
     * its view is null, or the observer is no longer alive, nothing is registered and the listener
     * is never called.
     */
    private static void waitForLayoutAndAnimate(AnimationType animationType, AnimationTarget target, AnimationListener listener, Boolean reverse) {
        // None needs no size, so the listener is called synchronously, before this method returns.
        if (animationType == AnimationType.CBAnimationTypeNone) {
            if (listener != null) {
                listener.onAnimationEnd(target);
            }
        } else {
            if (target != null && target.holder != null) {
                View view = target.holder.getView();
                if (view != null) {
                    ViewTreeObserver treeObserver = view.getViewTreeObserver();
                    // addOnGlobalLayoutListener throws IllegalStateException on a dead observer,
                    // so it is checked first.
                    if (treeObserver.isAlive()) {
                        AnimateOnLayout gl = new AnimateOnLayout(view, animationType, target, listener, reverse);
                        treeObserver.addOnGlobalLayoutListener(gl);
                    }
                }
            }
        }
    }

    /**
     * Shared by startReverseAnimation and AnimateOnLayout. When the target, its holder or its view
     * is null, it returns without animating and without calling the listener.
     */
    static void animateView(AnimationType animationType, AnimationTarget target, AnimationListener listener, Boolean reverse) {
        // true makes the children share the set's interpolator; the set composes the children's
        // transformations each frame, so scales multiply and translations add.
        AnimationSet animSet = new AnimationSet(true);
        Animation alphaAnim = new AlphaAnimation(1.0f, 1.0f);

        animSet.addAnimation(alphaAnim);

        if (target != null && target.holder != null) {
                View view = target.holder.getView();

                if (view != null) {
                    // Sizes are read when the set is built, so each pixel offset below is fixed
                    // for the whole run even if the view resizes during it.
                    float viewWidth = view.getWidth();
                    float viewHeight = view.getHeight();
                    float scale = 0.4f;
                    // With scale 0.4 the ratio is 0.3: a 1000 px wide view shrinks to 400 px, and
                    // moving it 300 px leaves 300 px on each side, because the ScaleAnimation
                    // below has no pivot and shrinks toward the top-left corner.
                    float translateRatio = (1.0f - scale) / 2; //Animation translate to center of the view
                    // Read on every call, so a change in forced orientation applies to the next
                    // animation.
                    CBOrientation.Difference forcedOrientationDifference = quavinix.sharedmfhfhrtrete().getForcedOrientationDifference();

                    switch (animationType) {
                        case CBAnimationTypePerspectiveZoom:
                            Animation rotateAnim;
                            // The last constructor argument picks the axis, true for Y and false
                            // for X, and the pivot is the view's center. Zoom tilts about X at 0
                            // and 180 and about Y at 90 and 270, with the sign flipped between
                            // opposite angles.
                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    if (reverse)
                                        rotateAnim = new Rotate3DAnimation(60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    else
                                        rotateAnim = new Rotate3DAnimation(0f, -60f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    break;
                                case ANGLE_90:
                                    if (reverse)
                                        rotateAnim = new Rotate3DAnimation(-60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    else
                                        rotateAnim = new Rotate3DAnimation(0f, 60f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    break;
                                case ANGLE_270:
                                    if (reverse)
                                        rotateAnim = new Rotate3DAnimation(60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    else
                                        rotateAnim = new Rotate3DAnimation(0f, -60f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    break;
                                case ANGLE_0:
                                default:
                                    if (reverse)
                                        rotateAnim = new Rotate3DAnimation(-60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    else
                                        rotateAnim = new Rotate3DAnimation(0f, 60f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    break;
                            }
                            // All three Zoom parts last 600 ms, the same as the delay of the end
                            // callback posted below; fill-after keeps each part at its end value
                            // while the set is still running.
                            rotateAnim.setDuration(600);
                            rotateAnim.setFillAfter(true);
                            animSet.addAnimation(rotateAnim);

                            Animation scaleAnim;
                            // Both axes scale with no pivot, so the view shrinks toward its
                            // top-left corner and the translate below moves it back toward the
                            // middle.
                            if (reverse)
                                scaleAnim = new ScaleAnimation(scale, 1.0f, scale, 1.0f);
                            else
                                scaleAnim = new ScaleAnimation(1.0f, scale, 1.0f, scale);
                            scaleAnim.setDuration(600);
                            scaleAnim.setFillAfter(true);
                            animSet.addAnimation(scaleAnim);

                            Animation translateAnim;
                            // At ANGLE_0, for a 1000 x 600 view, the exit moves to (300, 600) and
                            // the reverse starts from (300, -240), since -0.4 times 600 is -240.
                            // At 90 and 270 the roles of x and y trade places.
                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    if (reverse)
                                        translateAnim = new TranslateAnimation(viewWidth * translateRatio, 0.0f, viewHeight, 0.0f);
                                    else
                                        translateAnim = new TranslateAnimation(0.0f, viewWidth * translateRatio, 0.0f, viewHeight * (-scale));
                                    break;
                                case ANGLE_90:
                                    if (reverse)
                                        translateAnim = new TranslateAnimation(viewWidth, 0.0f, viewHeight * translateRatio, 0.0f);
                                    else
                                        translateAnim = new TranslateAnimation(0.0f, viewWidth * (-scale), 0.0f, viewHeight * translateRatio);
                                    break;
                                case ANGLE_270:
                                    if (reverse)
                                        translateAnim = new TranslateAnimation(viewWidth * (-scale), 0.0f, viewHeight * translateRatio, 0.0f);
                                    else
                                        translateAnim = new TranslateAnimation(0.0f, viewWidth, 0.0f, viewHeight * translateRatio);
                                    break;
                                case ANGLE_0:
                                default:
                                    if (reverse)
                                        translateAnim = new TranslateAnimation(viewWidth * (translateRatio), 0.0f, viewHeight * (-scale), 0.0f);
                                    else
                                        translateAnim = new TranslateAnimation(0.0f, viewWidth * (translateRatio), 0.0f, viewHeight);
                                    break;
                            }
                            translateAnim.setDuration(600);
                            translateAnim.setFillAfter(true);
                            animSet.addAnimation(translateAnim);

                            break;
                        case CBAnimationTypePerspectiveRotate:
                            Animation rotateAnim1;
                            // Rotate uses the other axis at each angle: Y at 0 and 180, X at 90
                            // and 270, again with the sign flipped between opposite angles.
                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    if (reverse)
                                        rotateAnim1 = new Rotate3DAnimation(60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    else
                                        rotateAnim1 = new Rotate3DAnimation(0f, -60f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    break;
                                case ANGLE_90:
                                    if (reverse)
                                        rotateAnim1 = new Rotate3DAnimation(60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    else
                                        rotateAnim1 = new Rotate3DAnimation(0f, -60f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    break;
                                case ANGLE_270:
                                    if (reverse)
                                        rotateAnim1 = new Rotate3DAnimation(-60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    else
                                        rotateAnim1 = new Rotate3DAnimation(0f, 60f, viewWidth / 2.0f, viewHeight / 2.0f, false);
                                    break;
                                case ANGLE_0:
                                default:
                                    if (reverse)
                                        rotateAnim1 = new Rotate3DAnimation(-60f, 0f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    else
                                        rotateAnim1 = new Rotate3DAnimation(0f, 60f, viewWidth / 2.0f, viewHeight / 2.0f, true);
                                    break;
                            }
                            rotateAnim1.setDuration(600);
                            rotateAnim1.setFillAfter(true);
                            animSet.addAnimation(rotateAnim1);

                            // Same shrink to 0.4 about the top-left corner as in Zoom.
                            Animation scaleAnim1;
                            if (reverse)
                                scaleAnim1 = new ScaleAnimation(scale, 1.0f, scale, 1.0f);
                            else
                                scaleAnim1 = new ScaleAnimation(1.0f, scale, 1.0f, scale);
                            scaleAnim1.setDuration(600);
                            scaleAnim1.setFillAfter(true);
                            animSet.addAnimation(scaleAnim1);

                            Animation translateAnim1;
                            // At ANGLE_0, for a 1000 x 600 view, the exit moves a full width right
                            // and 0.3 of the height down, to (1000, 180); the reverse starts from
                            // (-400, 180).
                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    if (reverse)
                                        translateAnim1 = new TranslateAnimation(viewWidth, 0.0f, viewHeight * translateRatio, 0.0f);
                                    else
                                        translateAnim1 = new TranslateAnimation(0.0f, viewWidth * (-scale), 0.0f, viewHeight * translateRatio);
                                    break;
                                case ANGLE_90:
                                    if (reverse)
                                        translateAnim1 = new TranslateAnimation(viewWidth * translateRatio, 0.0f, viewHeight * (-scale), 0.0f);
                                    else
                                        translateAnim1 = new TranslateAnimation(0.0f, viewWidth * translateRatio, 0.0f, viewHeight);
                                    break;
                                case ANGLE_270:
                                    if (reverse)
                                        translateAnim1 = new TranslateAnimation(viewWidth * translateRatio, 0.0f, viewHeight, 0.0f);
                                    else
                                        translateAnim1 = new TranslateAnimation(0.0f, viewWidth * translateRatio, 0.0f, viewHeight * (-scale));
                                    break;
                                case ANGLE_0:
                                default:
                                    if (reverse)
                                        translateAnim1 = new TranslateAnimation(viewWidth * (-scale), 0.0f, viewHeight * translateRatio, 0.0f);
                                    else
                                        translateAnim1 = new TranslateAnimation(0.0f, viewWidth, 0.0f, viewHeight * translateRatio);
                                    break;
                            }
                            translateAnim1.setDuration(600);
                            translateAnim1.setFillAfter(true);
                            animSet.addAnimation(translateAnim1);

                            break;
                        // The two directions differ in shape: the exit is a single shrink, while
                        // the reverse is a three-stage overshoot, all scaled about the view's
                        // center.
                        case CBAnimationTypeBounce:
                            Animation scaleAnim2;
                            if (reverse)
                            {
                                // Stage one, 0 to 360 ms, grows from 0.6 to 1.1.
                                scaleAnim2 = new ScaleAnimation(0.6f,1.1f,0.6f,1.1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnim2.setDuration(Math.round(600 * 0.6f));
                                scaleAnim2.setStartOffset(0);
                                scaleAnim2.setFillAfter(true);
                                animSet.addAnimation(scaleAnim2);

                                Animation scaleAnim3;
                                // Stage two, 360 to 480 ms, multiplies by 0.9/1.1 so the composed
                                // scale goes from 1.1 down to 0.9. Before its offset the stage
                                // applies its start value 1.0, so it leaves stage one unchanged,
                                // and after its end fill-after holds it at 0.9/1.1.
                                scaleAnim3 = new ScaleAnimation(1.0f,0.9f/1.1f,1.0f,0.9f/1.1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnim3.setDuration(Math.round(600 * 0.2f));
                                scaleAnim3.setStartOffset(Math.round(600 * 0.6f));
                                scaleAnim3.setFillAfter(true);
                                animSet.addAnimation(scaleAnim3);

                                Animation scaleAnim4;
                                // Stage three, 480 to 540 ms, multiplies by 1/0.9, so the composed
                                // scale is 1.1 × 0.9/1.1 × 1/0.9 = 1.0 at the end.
                                float scale2 = 1.0f / 0.9f;
                                scaleAnim4 = new ScaleAnimation(1.0f,scale2,1.0f,scale2,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnim4.setDuration(Math.round(600 * 0.1f));
                                scaleAnim4.setStartOffset(Math.round(600 * 0.8f));
                                scaleAnim4.setFillAfter(true);
                                animSet.addAnimation(scaleAnim4);
                            }
                            else
                            {
                                // The exit shrinks to nothing about the center over the full 600
                                // ms.
                                scaleAnim2 = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnim2.setDuration(600);
                                scaleAnim2.setStartOffset(0);
                                scaleAnim2.setFillAfter(true);
                                animSet.addAnimation(scaleAnim2);
                            }
                            break;
                        // Moves the view one full height or width: ANGLE_0 exits upward (y from 0
                        // to -600 for a 600 px tall view), 180 exits downward, 90 to +width and
                        // 270 to -width. The reverse starts at that offset and slides back to 0.
                        case CBAnimationTypeSlideFromTop:
                            Animation translateAnim2;
                            float fromXType2 = 0.0f;
                            float fromYType2 = 0.0f;
                            float toXType2 = 0.0f;
                            float toYType2 = 0.0f;

                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    fromYType2 = reverse ? viewHeight : 0.0f;
                                    toYType2 = reverse ? 0.0f : viewHeight;
                                    break;
                                case ANGLE_90:
                                    fromXType2 = reverse ? viewWidth : 0.0f;
                                    toXType2 = reverse ? 0.0f : viewWidth;
                                    break;
                                case ANGLE_270:
                                    fromXType2 = reverse ? -viewWidth : 0.0f;
                                    toXType2 = reverse ? 0.0f : -viewWidth;
                                    break;
                                case ANGLE_0:
                                    fromYType2 = reverse ? -viewHeight : 0.0f;
                                    toYType2 = reverse ? 0.0f : -viewHeight;
                                    break;
                            }
                            translateAnim2 = new TranslateAnimation(fromXType2, toXType2, fromYType2, toYType2);

                            translateAnim2.setDuration(600);
                            translateAnim2.setFillAfter(true);
                            animSet.addAnimation(translateAnim2);
                            break;
                        // The mirror of SlideFromTop: every case uses the opposite sign, so at
                        // ANGLE_0 the exit goes from 0 to +height.
                        case CBAnimationTypeSlideFromBottom:
                            Animation translateAnim3;
                            float fromXType3 = 0.0f;
                            float fromYType3 = 0.0f;
                            float toXType3 = 0.0f;
                            float toYType3 = 0.0f;

                            switch (forcedOrientationDifference) {
                                case ANGLE_180:
                                    fromYType3 = reverse ? -viewHeight : 0.0f;
                                    toYType3 = reverse ? 0.0f : -viewHeight;
                                    break;
                                case ANGLE_90:
                                    fromXType3 = reverse ? -viewWidth : 0.0f;
                                    toXType3 = reverse ? 0.0f : -viewWidth;
                                    break;
                                case ANGLE_270:
                                    fromXType3 = reverse ? viewWidth : 0.0f;
                                    toXType3 = reverse ? 0.0f : viewWidth;
                                    break;
                                case ANGLE_0:
                                    fromYType3 = reverse ? viewHeight : 0.0f;
                                    toYType3 = reverse ? 0.0f : viewHeight;
                                    break;
                            }
                            translateAnim3 = new TranslateAnimation(fromXType3, toXType3, fromYType3, toYType3);

                            translateAnim3.setDuration(600);
                            translateAnim3.setFillAfter(true);
                            animSet.addAnimation(translateAnim3);
                            break;
                        case CBAnimationTypeNone:
                            break;
                    }

                    // None gets here through startReverseAnimation, because
                    // waitForLayoutAndAnimate handles it before any layout wait; the listener is
                    // called at once and nothing is started.
                    if (animationType == AnimationType.CBAnimationTypeNone) {
                        if (listener != null)
                            listener.onAnimationEnd(target);
                    } else {
                        // The end is reported by a fixed 600 ms timer posted before the set
                        // starts, not by an animation callback, so the delay has to stay in step
                        // with the durations above.
                        quavinix.sharedmfhfhrtrete().getHandler().postDelayed(new DelayedCallback(listener, target), 600);
                        view.startAnimation(animSet);
                    }
                }
        }
    }
}
