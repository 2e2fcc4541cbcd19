/*
 * Serialises AppStateData into the SafeParcel tagged-field layout and rebuilds it, acting as the
 * Parcelable.Creator for that type. writeEntry wraps the fields in one object header, tagging each
 * field with a numeric id. readEntry loops over tagged fields until the recorded end, so fields
 * may arrive in any order and unknown ids are skipped. The writer's and the reader's ids must stay
 * in step; for example, id 5 is the id string on both sides.
 */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelParseException;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class AppStateDataCreator implements Parcelable.Creator {

    static void writeEntry(AppStateData data, Parcel parcel,
            int flags) {
        // The position returned here must be passed to finishObjectHeader once every field is
        // written, which closes the object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, data.getName(), false);
        // The version code is tagged 1000, outside the 1 to 10 range used by the data fields.
        SafeParcelWriter.writeInt(parcel, 1000, data.getVersionCode());
        SafeParcelWriter.writeTypedList(parcel, 2, data.getItems(), false);
        SafeParcelWriter.writeTypedList(parcel, 3, data.getIconImageUris(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, data.getCoverImageUri(), flags, false);
        SafeParcelWriter.writeString(parcel, 5, data.getId(), false);
        SafeParcelWriter.writeString(parcel, 6, data.getTitle(), false);
        SafeParcelWriter.writeString(parcel, 7, data.getDescription(), false);
        SafeParcelWriter.writeBundle(parcel, 8, data.getExtras(), false);
        SafeParcelWriter.writeBundle(parcel, 9, data.getMetadata(), false);
        SafeParcelWriter.writeInt(parcel, 10, data.getFlags());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public AppStateData readEntry(Parcel parcel) {
        int flags = 0;
        String name = null;
        Bundle metadata = null;
        Bundle extras = null;
        String description = null;
        String title = null;
        String id = null;
        ArrayList items = null;
        ArrayList<Uri> iconImageUris = null;
        Uri coverImageUri = null;
        // Every local starts at null, 0 or false, so a field missing from the parcel gives that
        // default in the built object.
        int version = 0;

        // Returns the position where this object's data ends; the loop below reads headers until
        // dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // Each list element is rebuilt by CreatorHolder.CREATOR, so that creator must
                    // read exactly what the elements of getItems wrote.
                    items = SafeParcelReader.createTypedList(parcel, header, CreatorHolder.CREATOR);
                    break;
                case 3:
                    iconImageUris = SafeParcelReader.createTypedList(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    coverImageUri = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 5:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 9:
                    metadata = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 10:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header lets a parcel that carries extra ids
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // the last field must end exactly at the object's end
        if (parcel.dataPosition() != end) {
            // For example, with end at 200, a field whose declared size moves the position to 204
            // ends the loop at 204. That triggers this exception rather than returning a partly
            // read object.
            throw new SafeParcelParseException("Overread allowed size end=" + end, parcel);
        }
        return new AppStateData(version, name, items, iconImageUris, coverImageUri, id, title, description, extras, metadata, flags);
    }

    public AppStateData[] newEntryArray(int size) {
        return new AppStateData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readEntry(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntryArray(size);
    }

}
