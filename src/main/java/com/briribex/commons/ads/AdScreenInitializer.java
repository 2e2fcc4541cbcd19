/*
 * Fills AdScreenMetrics' static fields from the context's display metrics.
 */
package com.briribex.commons.ads;

import android.content.Context;

public class AdScreenInitializer {
    public static void initScreen(Context context){
        AdScreenMetrics.init(context);
    }
}
