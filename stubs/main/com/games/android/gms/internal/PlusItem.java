/* Stand-in for the games-service client library's PlusItem, an item the profile service writes: its fields travel as a Bundle. */
package com.games.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PlusItem implements Parcelable {
    public static final Creator<PlusItem> CREATOR = new Creator<PlusItem>() {
        @Override
        public PlusItem createFromParcel(Parcel parcel) {
            return new PlusItem(parcel.readBundle());
        }

        @Override
        public PlusItem[] newArray(int size) {
            return new PlusItem[size];
        }
    };

    final Bundle values;

    public PlusItem(Bundle values) {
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
