/*
 * Reacts to the monetization banner's events. A failed request posts code 106, which
 * MessageHandler turns into AdManager.loadNextOnRotation. A shown banner screen notifies
 * AdManager.bannerListener and resets the rotation index. All other events are ignored.
 */
package com.briribex.commons;

import com.taldatro.monetization.IMBanner;
import com.taldatro.monetization.IMBannerListener;
import com.taldatro.monetization.IMErrorCode;

import java.util.Map;

class BannerAdListener implements IMBannerListener {
    @Override
    public void onBannerRequestSucceeded(IMBanner banner) {}

    @Override
    public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
        AdManager.handler.sendEmptyMessage(106);
    }

    @Override
    public void onBannerInteraction(IMBanner banner, Map params) {}

    @Override
    public void onShowBannerScreen(IMBanner banner) {
        if (AdManager.bannerListener != null) {
            AdManager.bannerListener.onReceiveAd();
        }
        // The index is reset even when no bannerListener is registered.
        AdManager.rotationIndex = 0;
    }

    @Override
    public void onDismissBannerScreen(IMBanner banner) {}

    @Override
    public void onLeaveApplication(IMBanner banner) {}
}
