package com.briribex.commons;

import com.briribex.commons.ads.AdListener2;
import com.briribex.commons.ads.AdResult;

/**
 * No-op listener for callers that need an AdListener2 but ignore every event.
 */
class EmptyAdListener implements AdListener2 {
    @Override
    public void onAdShown(AdResult result) {}

    @Override
    public void onAdClicked(AdResult result) {}

    @Override
    public void onAdDismissed(AdResult result) {}
}
