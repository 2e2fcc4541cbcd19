/*
 * Delivers LinearBanner's load results on its looper's thread: message 101 calls onAdLoaded and
 * 102 calls onAdFailed, while other codes are ignored, as is every message when no listener is
 * set.
 */
package com.briribex.commons.banner;

import android.os.Handler;
import android.os.Message;

class LinearBannerHandler extends Handler {
    final LinearBanner banner;

    LinearBannerHandler(LinearBanner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.banner.adListener != null)
            switch (msg.what) {
            case 101:
                this.banner.adListener.onAdLoaded();
                break;
            case 102:
                this.banner.adListener.onAdFailed();
                default:
                	break;
            }
    }
}
