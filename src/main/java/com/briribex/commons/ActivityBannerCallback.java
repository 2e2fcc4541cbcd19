/*
 * On load, resets AdManager.rotationIndex to 0 and puts AdManager.rewardAd into bannerTop; on
 * failure it shows a fullscreen ad for the stored activity instead.
 */
package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.banner.BannerListener2;

class ActivityBannerCallback implements BannerListener2 {
    private final Activity activity;

    ActivityBannerCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdManager.rotationIndex = 0;
        AdManager.bannerTop.addView(AdManager.rewardAd);
    }

    @Override
    public void onAdFailed() {
        AdManager.showFullscreenAd(activity);
    }
}
