package com.calterio.common.resource;

import android.content.Context;

/**
 * Texts the update check shows.
 */
public class ResourceText {
    public static CharSequence getUpdatingText(Context context) {
        return "Downloading the update...";
    }
}
