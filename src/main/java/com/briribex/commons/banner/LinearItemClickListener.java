/*
 * Opens the tapped icon's appName through ResourceUtils.openUrl, using the activity captured when
 * loadAds built that icon.
 */
package com.briribex.commons.banner;

import android.app.Activity;
import android.view.View;

import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.util.ResourceUtils;

class LinearItemClickListener implements View.OnClickListener {
    final LinearBanner banner;
    private final Activity activity;
    private final PackageConfig item;

    /**
     * One instance per icon, bound to that icon's PackageConfig.
     */
    LinearItemClickListener(LinearBanner banner, Activity activity, PackageConfig item) {
        this.banner = banner;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ResourceUtils.openUrl(activity, item.appName);
    }
}
