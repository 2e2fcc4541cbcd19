/*
 * Callbacks a banner reports to: request completed or failed with an error code, interaction with
 * click-tracking URLs, ad screen shown or dismissed, and leaving the application.
 */
package com.taldatro.androidsdk;

import java.util.Map;

public interface BannerViewListener {

    void onAdRequestCompleted(BannerView banner);

    void onAdRequestFailed(BannerView banner, AdRequest.ErrorCode errorCode);

    void onBannerInteraction(BannerView banner, Map clickTrackingUrls);

    void onDismissAdScreen(BannerView banner);

    void onLeaveApplication(BannerView banner);

    void onShowAdScreen(BannerView banner);

}
