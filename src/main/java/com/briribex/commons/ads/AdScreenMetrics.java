/*
 * init reads the display metrics and caches density, pixel size, a banner width class, a
 * small-screen flag and orientation in static fields for the getters. Until init runs, the getters
 * return density 0, height 0, not small and not landscape. Each call overwrites every field except
 * smallScreen, which only ever turns true.
 */
package com.briribex.commons.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdScreenMetrics {

    private static float density  = 0.0f;
    private static AdSize adSize   = AdSize.ADSIZE_UNIT_320;
    private static boolean smallScreen = false;
    private static boolean landscape   = false;
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static float getDensity() {
        return density;
    }

    private static void setDensity(float density) {
        AdScreenMetrics.density = density;
    }

    public static void init(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density must be set first, because the width division below reads this field.
        setDensity(context.getResources().getDisplayMetrics().density);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Density-independent Pixel 密度无关像素
        int originWidth = (int) (screenWidth / density);

        // Example: 1080 px at density 3.0 gives 360 dp, so ADSIZE_UNIT_320; 800 px at 1.0 gives
        // ADSIZE_UNIT_728; under 320 dp also falls back to 320.
        if (originWidth >= 320 && originWidth < 468) {
            setAdSize(AdSize.ADSIZE_UNIT_320);
        } else if (originWidth >= 468 && originWidth < 728) {
            setAdSize(AdSize.ADSIZE_UNIT_468);
        } else if (originWidth >= 728) {
            setAdSize(AdSize.ADSIZE_UNIT_728);
        } else {
            setAdSize(AdSize.ADSIZE_UNIT_320);
        }

        // Only exact 240 by 320 pixel screens, in either orientation, count as small.
        if (screenWidth == 240 && screenHeight == 320) {
            smallScreen = true;
        }

        if (screenHeight == 240 && screenWidth == 320) {
            smallScreen = true;
        }

        // A square screen counts as not landscape.
        if (screenWidth > screenHeight) {
            landscape = true;
        } else {
            landscape = false;
        }
    }

    private static void setAdSize(AdSize adSize) {
        AdScreenMetrics.adSize = adSize;
    }

    public static boolean isSmallScreen() {
        return smallScreen;
    }

    public static boolean isLandscape() {
        return landscape;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
