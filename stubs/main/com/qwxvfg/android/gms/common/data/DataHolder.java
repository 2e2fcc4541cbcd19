/* Stand-in for the games-service client library's DataHolder, the result block a games callback
   receives: here a status code and its metadata Bundle. */
package com.qwxvfg.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;

public class DataHolder {
    private final int statusCode;
    private final Bundle metadata;

    public DataHolder(int statusCode, Bundle metadata) {
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeBundle(metadata);
    }

    public static class Creator {
        public static DataHolder createFromParcel(Parcel parcel) {
            return new DataHolder(parcel.readInt(), parcel.readBundle());
        }

        public static DataHolder readFromParcel(Parcel parcel) {
            return createFromParcel(parcel);
        }
    }
}
