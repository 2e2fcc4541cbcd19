/* Stand-in for the games-service client library's SafeParcelParseException: a SafeParcel object
   that does not end where its header says. */
package com.qwxvfg.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelParseException extends RuntimeException {
    public SafeParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
