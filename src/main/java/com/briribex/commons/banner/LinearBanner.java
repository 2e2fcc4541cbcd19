/*
 * Builds a horizontal strip showing four promoted apps as icons, with a height and icon size
 * chosen from the screen width in dp. The constructor lays out the empty container. loadAds then
 * fills it from the application's ad items, skipping apps that are already installed, and reports
 * the outcome through LinearBannerHandler, which forwards it to the BannerListener2 given to
 * setAdListener. Tapping an icon hands its item to LinearItemClickListener.
 */
package com.briribex.commons.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdSettings;
import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class LinearBanner extends LinearLayout {

	/**
	 * Inner strip that receives the icons; it, not this view, carries the background and the
	 * fade-in animation.
	 */
	private LinearLayout container = null;

    /**
     * Package-visible so LinearBannerHandler can read it when a message is handled; while it is
     * null, results are dropped.
     */
    BannerListener2 adListener = null;

    /**
     * Shared by all four icons and built once in buildLayout for the chosen size bucket, so
     * loadAds relies on the constructor having run it.
     */
    private LayoutParams iconParams;

    /**
     * Replaced on each loadAds call with a fresh copy of the application's ad items.
     */
    private List adList = null;

    /**
     * Results are posted through this handler, so listener calls run later from its message queue
     * rather than inside loadAds.
     */
    private Handler handler = new LinearBannerHandler(this);

    public LinearBanner(Context context) {
        super(context);
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        container = new LinearLayout(context);
        container.setBackgroundResource(ResourceUtils.getDrawableId(context, "lover1111_banner_bg"));
        container.setOrientation(HORIZONTAL);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float scale = context.getResources().getDisplayMetrics().density;
        // Width in dp picks the bucket: 1080 px at density 3 gives 360, which selects a 55 dp
        // strip with 45 dp icons; anything under 320 falls to the last branch.
        int width = (int)(dm.widthPixels / scale);
        LayoutParams lp = null ;
        if (width >= 320 && width < 468) {
            // Landscape caps the strip at a fixed dp width; portrait spans the full pixel width,
            // and gravity centers it either way.
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * scale), (int)(55 * scale));
            else
            lp = new LayoutParams(dm.widthPixels, (int)(55 * scale));
            lp.gravity = Gravity.CENTER;
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(45 * scale), (int)(45 * scale));
            // Weight 1 on each fixed-size icon shares any leftover width of the strip equally
            // among the four.
            iconParams.weight = 1;
        } else if (width >= 468 && width < 728) {
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * scale), (int)(60 * scale));
            else
            lp = new LayoutParams(dm.widthPixels, (int)(60 * scale));
            lp.gravity = Gravity.CENTER;
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(50 * scale), (int)(50 * scale));
            iconParams.weight = 1;
        } else if (width >= 728) {
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(400 * scale), (int)(90 * scale));
            else
            lp = new LayoutParams(dm.widthPixels, (int)(90 * scale));
            lp.gravity = Gravity.CENTER;
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(72 * scale), (int)(72 * scale));
            iconParams.weight = 1;
        } else {
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * scale), (int)(60 * scale));
            else
            lp = new LayoutParams(dm.widthPixels, (int)(60 * scale));
            lp.gravity = Gravity.CENTER;
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(45 * scale), (int)(45 * scale));
            iconParams.weight = 1;
        }
    }

    public void loadAds(Activity context) {
        AdApplication2 mApp = AdApplication2.getInstance();

        adList = new ArrayList();
        adList.addAll(mApp.getAdItems());

        // Drop every ad whose package is already installed.
        for (int i = 0; i < adList.size(); i++) {
            try {
            // appChannel is used as a package name; getPackageInfo throws when that package is
            // absent, so reaching remove means the app is present. Decrementing i rechecks the
            // slot the next item shifted into: with [A, B] and A installed, B moves to index 0 and
            // is checked next.
            String pack = ((PackageConfig) adList.get(i)).appChannel;
            context.getPackageManager().getPackageInfo(pack, 0);
            adList.remove(i);
            i--;
            } catch (Exception e) {
            // Not installed: keep it.
            }
        }

        // The strip always holds four icons, so three or fewer candidates report failure with
        // message 102 and leave the strip empty.
        if (adList == null || adList.size() < 4) {
            handler.sendEmptyMessage(102);
            return;
        }

        List imageViews = new ArrayList();
        imageViews.add(new ImageView(getContext()));
        imageViews.add(new ImageView(getContext()));
        imageViews.add(new ImageView(getContext()));
        imageViews.add(new ImageView(getContext()));

        // Four indexes in the range 0 to size-1 choose which candidates fill the four slots.
        int[] random = ResourceUtils.randomIndexes(0, adList.size() - 1, 4);
        for (int i = 0; i < 4; i++) {
            PackageConfig item = (PackageConfig) adList.get(random[i]);
            try {
            // For an appId ending in "/icons/a.png" the key becomes "img-" plus the hash of
            // "a.png"; with no slash, or only one at index 0, the whole appId is hashed.
            String id = "img-" + item.appId.hashCode();

            // Key the cached image by its file name when the path has one.
            int index = item.appId.lastIndexOf('/');
            if(index > 0){
                String fileName = item.appId.substring(index+1);
                id = "img-" + fileName.hashCode();
            }
            // Any exception in this block, such as a null appId, leaves that icon with no bitmap
            // and no click listener, yet the icon is still added below.
            Bitmap bitmap = ResourceUtils.getCachedBitmap(id);
            ((ImageView)imageViews.get(i)).setImageBitmap(bitmap);
            ((ImageView)imageViews.get(i)).setOnClickListener(
                new LinearItemClickListener(this, context, item));
            } catch (Exception e) {
            }
        }

        for (Object iv : imageViews) {
            container.addView((ImageView)iv, iconParams);
        }

        // Success is posted only after all four icons are attached.
        handler.sendEmptyMessage(101);
        // The fade-in runs only when AdSettings.versionB equals "1", ignoring case.
        if (AdSettings.versionB.equalsIgnoreCase("1")) {
            Animation fadeIn = ResourceUtils.createAnimation(700, 104);
            container.startAnimation(fadeIn);
        }

    }

    /**
     * The handler reads the listener when it processes a message, so setting it right after
     * loadAds on the handler's thread still receives that load's result.
     */
    public void setAdListener(BannerListener2 listener) {
        this.adListener = listener;
    }

}
