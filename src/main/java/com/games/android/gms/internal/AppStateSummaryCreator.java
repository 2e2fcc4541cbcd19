/*
 * Parcelable.Creator for AppStateSummary, built on the SafeParcel tagged-field layout.
 * writeSummary stores the version under id 1000 and the data under ids 2 to 6, all inside one
 * object header. readSummary walks the headers up to the object's end, assigns each known id to
 * its local and skips the rest. It then builds the summary from whatever fields were present.
 */
package com.games.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelParseException;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class AppStateSummaryCreator implements Parcelable.Creator {

    static void writeSummary(AppStateSummary summary, Parcel parcel,
            int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1000, summary.getVersionCode());
        // Both item lists are read back through CreatorHolder.CREATOR, so their elements must be
        // what that creator reads.
        SafeParcelWriter.writeTypedList(parcel, 2, summary.getPrimaryItems(), false);
        SafeParcelWriter.writeTypedList(parcel, 3, summary.getSecondaryItems(), false);
        SafeParcelWriter.writeBundle(parcel, 4, summary.getExtras(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, summary.isEnabled());
        SafeParcelWriter.writeInt(parcel, 6, summary.getStatus());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public AppStateSummary readSummary(Parcel parcel) {
        // The header is read first, so end is known before the field loop. The defaults below hold
        // for any id the parcel lacks; for example, enabled stays false when field 5 is absent.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        boolean enabled = false;
        Bundle bundle = null;
        ArrayList secondaryItems = null;
        ArrayList primaryItems = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    primaryItems = SafeParcelReader.createTypedList(parcel, header, CreatorHolder.CREATOR);
                    break;
                case 3:
                    secondaryItems = SafeParcelReader.createTypedList(parcel, header, CreatorHolder.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Any id other than 2 to 6 and 1000 is passed over by its encoded size, which
                    // keeps the position aligned for the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // the last field must end exactly at the object's end
        if (parcel.dataPosition() != end) {
            // For example, with end at 120, a loop that exits at 124 means a field's size ran past
            // the object. Parsing stops here instead of returning a summary built from bytes
            // beyond it.
            throw new SafeParcelParseException("Overread allowed size end=" + end, parcel);
        }
        return new AppStateSummary(version, primaryItems, secondaryItems, bundle, enabled, status);
    }

    public AppStateSummary[] newSummaryArray(int size) {
        return new AppStateSummary[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readSummary(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSummaryArray(size);
    }

}
