/*
 * Builds a single-app banner: the promoted app's icon on the left, a bold title above a second
 * line of text, and an arrow at the right edge, inside a container whose height and icon size
 * follow the screen width in dp. The constructor fixes those layout parameters and records the
 * size bucket in adWidth. loadAds then picks one uninstalled app at random from the application's
 * ad items, fills the views, and reports success or failure through RelativeBannerHandler to the
 * BannerListener2 given to setAdListener. A tap anywhere on the container goes to
 * RelativeItemClickListener.
 */
package com.briribex.commons.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdSettings;
import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public class RelativeBanner extends RelativeLayout {

	/**
	 * Holds every child view, the background and the click listener, so the whole banner area
	 * responds to taps.
	 */
	private RelativeLayout container = null;

    /**
     * Package-visible so RelativeBannerHandler can read it when a message is handled; while it is
     * null, results are dropped.
     */
    BannerListener2 adListener = null;

    /**
     * Built once per size bucket in buildLayout and reused by loadAds, which therefore depends on
     * the constructor having run.
     */
    private LayoutParams iconParams, textParams, arrowParams;

    private List adList = null;

    /**
     * Records the chosen bucket as 320, 468 or 728 so loadAds can pick text sizes; widths under
     * 320 dp also record 320.
     */
    private int adWidth = 0;

    /**
     * Results are posted here, so listener calls happen later from the handler's queue, not during
     * loadAds.
     */
    private Handler handler = new RelativeBannerHandler(this);

    public RelativeBanner(Context context) {
        super(context);
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        container = new RelativeLayout(context);
        container.setBackgroundResource(ResourceUtils.getDrawableId(context, "lover1111_banner_bg"));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density;
        // Width in dp: 1440 px at density 2 gives 720, which lands in the 468 bucket with a 60 dp
        // height and a 50 dp icon.
        int width = (int)(dm.widthPixels / density);
        LayoutParams lp = null;
        if (width >= 320 && width < 468) {
            // In landscape the container has a fixed dp width; in portrait it matches this view's
            // width.
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * density), (int)(55 * density));
            else
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(55 * density));
            this.addView(container, lp);
            //icon布局
            iconParams = new LayoutParams((int)(45 * density), (int)(45 * density));
            // The icon spans 5 to 50 dp from the left, so the text column's 60 dp margin keeps the
            // text clear of it.
            iconParams.leftMargin = (int)(5 * density);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);

            //text布局
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParams.leftMargin = (int)(60 * density);

            //箭头布局
            arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.rightMargin = (int)(5 * density);
            // The arrow pins to the right edge, centered vertically, 5 dp in.
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

            adWidth = 320;
        } else if (width >= 468 && width < 728) {
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * density), (int)(60 * density));
            else
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(60 * density));
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(50 * density), (int)(50 * density));
            iconParams.leftMargin = (int)(5 * density);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 5 dp margin plus a 50 dp icon ends at 55 dp, leaving 10 dp before the text at 65.
            textParams.leftMargin = (int)(65 * density);

            arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.rightMargin = (int)(5 * density);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

            adWidth = 468;
        } else if (width >= 728) {
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(400 * density), (int)(90 * density));
            else
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(90 * density));
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(72 * density), (int)(72 * density));
            iconParams.leftMargin = (int)(9 * density);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 9 dp margin plus a 72 dp icon ends at 81 dp, so the text starts 9 dp after it at 90.
            textParams.leftMargin = (int)(90 * density);

            arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.rightMargin = (int)(5 * density);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

            adWidth = 728;
        } else {
            // Screens under 320 dp get the same sizing as the smallest bucket.
            if (AdScreenMetrics.isLandscape())
            lp = new LayoutParams((int)(320 * density), (int)(55 * density));
            else
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(55 * density));
            this.addView(container, lp);
            iconParams = new LayoutParams((int)(45 * density), (int)(45 * density));
            iconParams.leftMargin = (int)(5 * density);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParams.leftMargin = (int)(60 * density);

            arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.rightMargin = (int)(5 * density);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

            adWidth = 320;
        }
    }

    public void loadAds(Activity context) {
        AdApplication2 mApp = AdApplication2.getInstance();

        adList = new ArrayList();
        adList.addAll(mApp.getAdItems());

        // Drop every ad whose package is already installed.
        for (int i = 0; i < adList.size(); i++) {
            try {
            // getPackageInfo throws when the appChannel package is absent, so only installed apps
            // reach remove; i-- makes the loop revisit the index the next item shifted into.
            String pack = ((PackageConfig) adList.get(i)).appChannel;
            context.getPackageManager().getPackageInfo(pack, 0);
            adList.remove(i);
            i--;
            } catch (Exception e) {
            // Not installed: keep it.
            }
        }

        // One remaining candidate is enough here; an empty list reports failure with message 102
        // and leaves the container empty.
        if (adList == null || adList.size() == 0) {
            handler.sendEmptyMessage(102);
            return;
        }

        // nextInt(size) yields 0 to size-1, so with three candidates it picks index 0, 1 or 2.
        PackageConfig item = (PackageConfig) adList.get(
            new Random().nextInt(adList.size()));

        ImageView imageView = new ImageView(getContext());

        ImageView arrowImageView = new ImageView(getContext());
        arrowImageView.setImageResource(ResourceUtils.getDrawableId(context, "lover1111_banner_arrows"));

        TextView textTitle = new TextView(getContext());
        textTitle.setGravity(Gravity.CENTER_VERTICAL);
        textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textTitle.setTextColor(Color.BLACK);

        TextView textIntro = new TextView(getContext());
        textIntro.setGravity(Gravity.TOP);
        textIntro.setTextColor(Color.BLACK);

        // Text sizes are in sp and grow with the bucket; the constructor sets adWidth to one of
        // these three values in every branch, so one of them always applies.
        if (adWidth == 320) {
            // text size
            textTitle.setTextSize(14f);
            textIntro.setTextSize(12f);
        } else if (adWidth == 468) {
            // text size
            textTitle.setTextSize(16f);
            textIntro.setTextSize(14f);
        } else if (adWidth == 728) {
            // text size
            textTitle.setTextSize(20f);
            textIntro.setTextSize(18f);
        }

        try {
            // Same key rule as the icon strip: "a/b/c.png" hashes "c.png", while an appId with no
            // slash, or only a leading one, is hashed whole.
            String id = "img-" + item.appId.hashCode();

            // Key the cached image by its file name when the path has one.
            int index = item.appId.lastIndexOf('/');
            if(index > 0){
                String fileName = item.appId.substring(index+1);
                id = "img-" + fileName.hashCode();
            }

            // A failure here, such as a null appId, leaves the icon blank, but the banner still
            // loads because the exception is caught just below.
            Bitmap bitmap = ResourceUtils.getCachedBitmap(id);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
        }

        // The title shows appKey and the lower line shows appVersion.
        textTitle.setText(item.appKey);
        textIntro.setText(item.appVersion);

        // The listener goes on the container, not the icon, so the text and arrow respond to taps
        // too.
        container.setOnClickListener(new RelativeItemClickListener(
            this, context, item));
        // Icon and arrow are placed by their RelativeLayout rules; the text column, added last, is
        // drawn above them.
        container.addView(imageView, iconParams);
        container.addView(arrowImageView, arrowParams);

        //竖向布局，TextView放进去
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on both lines splits the column's spare height evenly between title and intro.
        tparams.weight = 1;
        linearLayout.addView(textTitle, tparams);
        linearLayout.addView(textIntro, tparams);
        container.addView(linearLayout, textParams);
        // Success is posted only after every view is attached.
        handler.sendEmptyMessage(101);

        // The fade-in runs only when AdSettings.versionB equals "1", ignoring case.
        if (AdSettings.versionB.equalsIgnoreCase("1")) {
            Animation fadeIn = ResourceUtils.createAnimation(700, 104);
            container.startAnimation(fadeIn);
        }

    }

    /**
     * The handler reads the listener when it processes a message, so one set right after loadAds
     * on the handler's thread still hears that load's result.
     */
    public void setAdListener(BannerListener2 listener) {
        this.adListener = listener;
    }

}
