/*
 * Writes an ad size to a Parcel as its ordinal, one int, and exposes an InterstitialSizeCreator as
 * the CREATOR field that Android looks up for Parcelables.
 */
package com.obderen.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The size of an interstitial ad; it travels in a Parcel as its ordinal.
 */
public enum InterstitialSize implements Parcelable {
    ;

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<InterstitialSize> CREATOR = new InterstitialSizeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
