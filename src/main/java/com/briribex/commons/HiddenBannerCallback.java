/*
 * On load, hides bannerTop and adds AdManager.fallbackInterstitial to bannerBottom, swallowing any
 * exception; a failed load changes nothing.
 */
package com.briribex.commons;

import android.widget.LinearLayout;

import com.briribex.commons.banner.BannerListener2;

class HiddenBannerCallback implements BannerListener2 {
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
