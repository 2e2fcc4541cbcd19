/* Stand-in for the games-service client library's CreatorHolder, an entry of the profile service's and app-state lists: its fields travel as a Bundle. */
package com.games.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CreatorHolder implements Parcelable {
    public static final Creator<CreatorHolder> CREATOR = new Creator<CreatorHolder>() {
        @Override
        public CreatorHolder createFromParcel(Parcel parcel) {
            return new CreatorHolder(parcel.readBundle());
        }

        @Override
        public CreatorHolder[] newArray(int size) {
            return new CreatorHolder[size];
        }
    };

    final Bundle values;

    public CreatorHolder(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
