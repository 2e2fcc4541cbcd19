/*
 * Forwards a splash ad's shown event to SplashAdManager.show, so show runs once per onAdShown
 * call; click and dismiss events are ignored.
 */
package com.briribex.commons;

import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdResult;
import com.briribex.commons.ads.splash.SplashAdManager;

class ForwardingAdListener implements SplashAdListener {
    private final SplashAdManager splashAdManager;

    ForwardingAdListener(SplashAdManager splashAdManager) {
        this.splashAdManager = splashAdManager;
    }

    @Override
    public void onAdShown(AdResult result) {
        splashAdManager.show();
    }

    @Override
    public void onAdClicked(AdResult result) {}

    @Override
    public void onAdDismissed(AdResult result) {}
}
