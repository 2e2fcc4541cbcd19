/* Stand-in for the games-service client library's AppStateSummary, the summary that
   AppStateSummaryCreator reads and writes. */
package com.games.android.gms.internal;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keeps the six values passed to its package-private constructor and returns them through getters;
 * it has no parceling of its own.
 */
public class AppStateSummary {
    private final int versionCode;
    private final ArrayList<CreatorHolder> primaryItems;
    private final ArrayList<CreatorHolder> secondaryItems;
    private final Bundle extras;
    private final boolean enabled;
    private final int status;

    @SuppressWarnings("unchecked")
    AppStateSummary(int versionCode, ArrayList primaryItems, ArrayList secondaryItems, Bundle extras, boolean enabled, int status) {
        this.versionCode = versionCode;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.extras = extras;
        this.enabled = enabled;
        this.status = status;
    }

    public int getVersionCode() { return versionCode; }
    public ArrayList<CreatorHolder> getPrimaryItems() { return primaryItems; }
    public ArrayList<CreatorHolder> getSecondaryItems() { return secondaryItems; }
    public Bundle getExtras() { return extras; }
    public boolean isEnabled() { return enabled; }
    public int getStatus() { return status; }
}
