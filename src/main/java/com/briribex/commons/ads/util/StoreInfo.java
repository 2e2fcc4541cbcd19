/*
 * Checks once, at construction, whether the named store package is installed and whether the
 * default locale is Chinese-China; the getters return these cached values and never check again.
 */
package com.briribex.commons.ads.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Locale;

public class StoreInfo {

    private Context context;
    private boolean storeInstalled;
    private boolean chineseLocale;

    public StoreInfo(Context context){
        // The context must be stored first, since the install check reads it through getContext.
        setContext(context);
        checkStoreInstalled();
        checkChineseLocale();
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void checkStoreInstalled(){
        PackageInfo pi = null;
        try {
            pi = getContext().getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
        }
        // A failed lookup leaves pi null, so storeInstalled is false.
        storeInstalled = pi != null;
    }

    private void checkChineseLocale() {
        // Only an exact match counts: zh_TW, or zh with no country, gives false.
        chineseLocale = Locale.CHINA.equals(Locale.getDefault());
    }

    public boolean isStoreInstalled() {
        return storeInstalled;
    }

    public boolean isChineseLocale() {
        return chineseLocale;
    }

    public Context getContext() {
        return context;
    }
}
