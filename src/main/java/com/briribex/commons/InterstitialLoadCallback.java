/*
 * Handles a first banner load: success hides bannerTop and adds AdManager.fallbackReward to
 * bannerBottom; failure starts one RelativeBanner retry, placed by InterstitialRetryCallback.
 */
package com.briribex.commons;

import android.app.Activity;
import android.widget.LinearLayout;

import com.briribex.commons.banner.BannerListener2;
import com.briribex.commons.banner.RelativeBanner;

class InterstitialLoadCallback implements BannerListener2 {
    private final Activity activity;

    InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Any exception, such as the view already having a parent, is swallowed.
        try {
            AdManager.bannerTop.setVisibility(LinearLayout.GONE);
            AdManager.bannerBottom.addView(AdManager.fallbackReward);
        } catch (Exception ignored) {}
    }

    @Override
    public void onAdFailed() {
        RelativeBanner fallback = new RelativeBanner(activity);
        // Stored before loadAds so the retry callback finds it when adding
        // AdManager.fallbackInterstitial.
        AdManager.fallbackInterstitial = fallback;
        fallback.setAdListener(new InterstitialRetryCallback(this));
        fallback.loadAds(activity);
    }
}
