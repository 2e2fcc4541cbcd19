/*
 * On load, resets AdManager.rotationIndex and adds AdManager.interstitialAd to bannerTop; on
 * failure posts code 106, handled as loadNextOnRotation.
 */
package com.briribex.commons;

import com.briribex.commons.banner.BannerListener2;

class BannerShowCallback implements BannerListener2 {
    @Override
    public void onAdLoaded() {
        AdManager.rotationIndex = 0;
        AdManager.bannerTop.addView(AdManager.interstitialAd);
    }

    @Override
    public void onAdFailed() {
        AdManager.handler.sendEmptyMessage(106);
    }
}
