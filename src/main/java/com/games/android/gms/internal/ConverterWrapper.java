/*
 * Holds a SafeParcelFieldConverter together with a version number so the converter can travel in a
 * Parcel. wrap is the public way in and fixes the version at 1, getConverter hands the converter
 * back, and writeToParcel passes the whole object to the creator's static writer.
 */
package com.games.android.gms.internal;

import android.os.Parcel;

import com.qwxvfg.android.gms.common.internal.safeparcel.SafeParcelable;

public class ConverterWrapper
  implements SafeParcelable
{
  public static final ConverterWrapperCreator CREATOR = new ConverterWrapperCreator();
  private final SafeParcelFieldConverter converter;
  private final int version;

  /**
   * Keeps the given version as is, whereas the private constructor always stores 1.
   */
  ConverterWrapper(int version, SafeParcelFieldConverter converter)
  {
    this.version = version;
    this.converter = converter;
  }

  private ConverterWrapper(SafeParcelFieldConverter converter)
  {
    this.version = 1;
    this.converter = converter;
  }

  public static ConverterWrapper wrap(FieldConverter fieldConverter)
  {
    // A null argument fails the instanceof test too, so it also ends in IllegalArgumentException.
    if ((fieldConverter instanceof SafeParcelFieldConverter))
      return new ConverterWrapper((SafeParcelFieldConverter)fieldConverter);
    throw new IllegalArgumentException("Unsupported safe parcelable field converter class.");
  }

  @Override
  public int describeContents()
  {
    ConverterWrapperCreator creator = CREATOR;
    return 0;
  }

  public FieldConverter getConverter()
  {
    // A null converter can only come from the package-private constructor, because wrap never
    // stores one.
    if (this.converter == null)
      throw new IllegalStateException("There was no converter wrapped in this ConverterWrapper.");
    return this.converter;
  }

  SafeParcelFieldConverter getSafeParcelConverter()
  {
    return this.converter;
  }

  int getVersion()
  {
    return this.version;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    ConverterWrapperCreator creator = CREATOR;
    ConverterWrapperCreator.writeToParcel(this, parcel, flags);
  }
}
