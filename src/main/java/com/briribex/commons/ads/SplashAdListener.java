/*
 * Callbacks for a splash ad's show, click and dismiss events.
 */
package com.briribex.commons.ads;

public interface SplashAdListener {
    void onAdShown(AdResult result);
    void onAdClicked(AdResult result);
    void onAdDismissed(AdResult result);
}
