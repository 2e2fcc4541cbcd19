/*
 * Handles a tap anywhere on the banner container by opening the chosen item's appName through
 * ResourceUtils.openUrl from the activity passed to loadAds.
 */
package com.briribex.commons.banner;

import android.app.Activity;
import android.view.View;

import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.util.ResourceUtils;

class RelativeItemClickListener implements View.OnClickListener {
    final RelativeBanner banner;
    private final Activity activity;
    private final PackageConfig item;

    /**
     * One instance is made per load, bound to the single item being shown.
     */
    RelativeItemClickListener(RelativeBanner banner, Activity activity, PackageConfig item) {
        this.banner = banner;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ResourceUtils.openUrl(activity, item.appName);
    }
}
