/*
 * Callback pair reporting whether a banner ad load succeeded or failed.
 */
package com.briribex.commons.ads.dialog.listener;

public interface BannerListener {

    public void onReceiveAd();

    public void onFailedToReceiveAd();
}
