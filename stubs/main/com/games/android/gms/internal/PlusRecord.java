/* Stand-in for the games-service client library's PlusRecord, the record the profile service writes: its fields travel as a Bundle. */
package com.games.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PlusRecord implements Parcelable {
    public static final Creator<PlusRecord> CREATOR = new Creator<PlusRecord>() {
        @Override
        public PlusRecord createFromParcel(Parcel parcel) {
            return new PlusRecord(parcel.readBundle());
        }

        @Override
        public PlusRecord[] newArray(int size) {
            return new PlusRecord[size];
        }
    };

    final Bundle values;

    public PlusRecord(Bundle values) {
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
