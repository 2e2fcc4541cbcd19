package com.briribex.commons;

import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdResult;

/**
 * No-op listener for callers that need a SplashAdListener but ignore every event.
 */
class EmptyAdListener implements SplashAdListener {
    @Override
    public void onAdShown(AdResult result) {}

    @Override
    public void onAdClicked(AdResult result) {}

    @Override
    public void onAdDismissed(AdResult result) {}
}
