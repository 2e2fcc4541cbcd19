/* Stand-in for the games-service client library's AppStateData, the app-state record that
   AppStateDataCreator reads and writes. */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

/**
 * Holds the eleven values given to the package-private constructor and returns each unchanged from
 * its getter, while writeToParcel hands the whole record to AppStateDataCreator.writeEntry.
 */
public class AppStateData implements SafeParcelable {
    public static final AppStateDataCreator CREATOR = new AppStateDataCreator();

    private final int versionCode;
    private final String name;
    private final ArrayList<CreatorHolder> items;
    private final ArrayList<Uri> iconImageUris;
    private final Uri coverImageUri;
    private final String id;
    private final String title;
    private final String description;
    private final Bundle extras;
    private final Bundle metadata;
    private final int flags;

    @SuppressWarnings("unchecked")
    AppStateData(int versionCode, String name, ArrayList items, ArrayList<Uri> iconImageUris, Uri coverImageUri, String id, String title, String description, Bundle extras, Bundle metadata, int flags) {
        this.versionCode = versionCode;
        this.name = name;
        this.items = items;
        this.iconImageUris = iconImageUris;
        this.coverImageUri = coverImageUri;
        this.id = id;
        this.title = title;
        this.description = description;
        this.extras = extras;
        this.metadata = metadata;
        this.flags = flags;
    }

    public int getVersionCode() { return versionCode; }
    public String getName() { return name; }
    public ArrayList<CreatorHolder> getItems() { return items; }
    public ArrayList<Uri> getIconImageUris() { return iconImageUris; }
    public Uri getCoverImageUri() { return coverImageUri; }
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public Bundle getExtras() { return extras; }
    public Bundle getMetadata() { return metadata; }
    public int getFlags() { return flags; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AppStateDataCreator.writeEntry(this, parcel, flags);
    }
}
