/* Stand-in for the games-service client library's SafeParcelable declaration: a Parcelable written
   in the SafeParcel field format of SafeParcelWriter. */
package com.qwxvfg.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
