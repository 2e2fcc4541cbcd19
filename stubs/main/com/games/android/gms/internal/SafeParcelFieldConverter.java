/* Stand-in for the games-service client library's parcelable field converter, the one kind
   ConverterWrapper carries: its values travel as a Bundle. */
package com.games.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Written as a bare Bundle with no SafeParcelWriter object header; createFromParcel reads it back
 * the same way.
 */
public class SafeParcelFieldConverter implements FieldConverter, SafeParcelable {
    public static final Creator<SafeParcelFieldConverter> CREATOR = new Creator<SafeParcelFieldConverter>() {
        @Override
        public SafeParcelFieldConverter createFromParcel(Parcel parcel) {
            return new SafeParcelFieldConverter(parcel.readBundle());
        }

        @Override
        public SafeParcelFieldConverter[] newArray(int size) {
            return new SafeParcelFieldConverter[size];
        }
    };

    final Bundle values;

    public SafeParcelFieldConverter(Bundle values) {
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
