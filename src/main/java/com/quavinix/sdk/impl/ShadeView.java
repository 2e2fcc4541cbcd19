/*
 * Draws the full-size shade of a DimLayout as a radial gradient between two fixed colors whose
 * order follows the owner's dimmed flag. DimLayout.setDimmed and every size change rebuild the
 * drawable.
 */
package com.quavinix.sdk.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

class ShadeView extends View {

    final DimLayout owner;

    public ShadeView(DimLayout owner, Context context) {
        super(context);
        this.owner = owner;
        setFocusable(false);
    }

    @SuppressWarnings("deprecation")
    public void updateBackground() {
        // Both colors are used in both states; the dimmed flag only swaps which one sits at the
        // center and which at the edge.
        int toColor = owner.dimmed ? -2013265920 : -872415232;
        int fromColor = !owner.dimmed ? -2013265920 : -872415232;

        GradientDrawable shader = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {fromColor, toColor});
        shader.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius is half the shorter side, 300 for an 800 x 600 view; before the first layout
        // both sides are 0, so the radius is 0.
        shader.setGradientRadius(Math.min(getWidth(), getHeight()) / 2.0f);
        shader.setGradientCenter(0.5f, 0.5f);
        setBackgroundDrawable(shader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the current size, so the drawable is rebuilt whenever the size
        // changes.
        updateBackground();
    }
}
