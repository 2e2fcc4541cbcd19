/*
 * Gates logcat output on a boolean from the application's manifest meta-data; logging stays off
 * until initDebugFlag runs and reads true.
 */
package com.briribex.commons.ads.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.briribex.commons.AdApplication;

public class DebugLog {

    private static boolean DEBUG = false;

    public static void initDebugFlag() {
        try {
            AdApplication app = AdApplication.getInstance();
            String packageName = app.getPackageName();
            PackageManager manager = app.getPackageManager();
            Bundle b = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // A missing key reads false; absent meta-data leaves b null, and the caught exception
            // also turns logging off.
            DEBUG = b.getBoolean("DEBUG_SETTING");
        } catch (Exception ignore) {
            DEBUG = false;
        }
    }

    public static void logDebug(String s, String everyLineBefore) {
        try {
            if (!DEBUG) {
                return;
            }
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // The prefix sits inside the brackets before the message: prefix "> " and "x" log "[>
            // x]".
            Log.i("GAME7_SDK", "[" + everyLineBefore + s + "]");
        } catch (Exception ignore) {
        }
    }
}
