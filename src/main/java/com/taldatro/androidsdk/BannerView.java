package com.taldatro.androidsdk;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * The view a banner is shown in. It keeps the two stages of its refresh transition; the first is
 * the one that starts it.
 */
public class BannerView extends FrameLayout {

    private Animation firstAnimation;
    private Animation secondAnimation;

    public BannerView(Context context) {
        super(context);
    }

    public void setFirstAnimation(Animation animation) {
        this.firstAnimation = animation;
    }

    public void setSecondAnimation(Animation animation) {
        this.secondAnimation = animation;
    }

    public Animation getStartAnimation() {
        return firstAnimation;
    }
}
