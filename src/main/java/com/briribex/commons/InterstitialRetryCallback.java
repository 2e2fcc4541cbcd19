/*
 * Places the retry banner started by InterstitialLoadCallback: on load it hides bannerTop and adds
 * AdManager.fallbackInterstitial to bannerBottom. A failure does nothing, so loading stops after
 * one retry.
 */
package com.briribex.commons;

import android.widget.LinearLayout;

import com.briribex.commons.banner.BannerListener2;

class InterstitialRetryCallback implements BannerListener2 {
    final InterstitialLoadCallback loadCallback;

    InterstitialRetryCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdLoaded() {
        try {
            AdManager.bannerTop.setVisibility(LinearLayout.GONE);
            AdManager.bannerBottom.addView(AdManager.fallbackInterstitial);
        } catch (Exception ignored) {}
    }

    @Override
    public void onAdFailed() {}
}
