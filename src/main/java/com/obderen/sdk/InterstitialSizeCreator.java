/*
 * Rebuilds InterstitialSize values from a Parcel by reading an int ordinal and indexing values();
 * the generic Creator methods delegate to the typed ones.
 */
package com.obderen.sdk;

import android.os.Parcel;
import android.os.Parcelable;

final class InterstitialSizeCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readSize(parcel);
    }

    public InterstitialSize readSize(Parcel parcel)
    {
        // The writer must have stored the ordinal as an int; a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return InterstitialSize.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size)
    {
        return newSizeArray(size);
    }

    public InterstitialSize[] newSizeArray(int size)
    {
        return new InterstitialSize[size];
    }
}
