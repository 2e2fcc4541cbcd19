/*
 * A RelativeLayout that owns a full-size ShadeView as its first child, so children added later
 * draw over it. setDimmed stores the flag that ShadeView reads and then has it rebuild its
 * background; fadeIn gives any view a 510 ms fade up from transparent that holds its last frame.
 */
package com.quavinix.sdk.impl;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class DimLayout extends RelativeLayout {

    public ShadeView shadeView;
    boolean dimmed;

    public DimLayout(Context context) {
        super(context);
        shadeView = new ShadeView(this, context);
        shadeView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(shadeView);
        setFocusable(false);
    }

    public void fadeInShade() {
        fadeIn(shadeView);
    }

    public void fadeIn(View view) {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);

        fadeInAnimation.setDuration(510);
        fadeInAnimation.setFillAfter(true);
        view.startAnimation(fadeInAnimation);

    }

    public void setDimmed(boolean dim) {
        // Set before updateBackground runs, because ShadeView reads owner.dimmed to pick its
        // colors.
        dimmed = dim;
        shadeView.updateBackground();
    }
}
