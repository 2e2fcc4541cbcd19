/* Stand-in for the games-service client library's ConverterWrapper creator: field 1 the version,
   field 2 the converter, in SafeParcel format. */
package com.games.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelParseException;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * createFromParcel reads fields until the object's end and skips unknown field ids. A missing
 * version stays 0 and a missing converter stays null. If the last field runs past the end, it
 * throws SafeParcelParseException.
 */
public class ConverterWrapperCreator implements Parcelable.Creator<ConverterWrapper> {

    static void writeToParcel(ConverterWrapper wrapper, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, wrapper.getVersion());
        SafeParcelWriter.writeParcelable(parcel, 2, wrapper.getSafeParcelConverter(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public ConverterWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        SafeParcelFieldConverter converter = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    converter = SafeParcelReader.createParcelable(parcel, header, SafeParcelFieldConverter.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end)
            throw new SafeParcelParseException("Overread allowed size end=" + end, parcel);
        return new ConverterWrapper(version, converter);
    }

    @Override
    public ConverterWrapper[] newArray(int size) {
        return new ConverterWrapper[size];
    }
}
