/*
 * Holds the search filters and copies them through a Parcel. writeToParcel and CREATOR handle the
 * same nine values in the same order, and getClone reuses that pair. A new field must therefore be
 * added to both methods, or it is lost in parcels and clones alike.
 */
package com.galbeto.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import tn.network.core.models.data.profile.Gender;

/**
 * The criteria of a profile search.
 */
public class SearchData implements Parcelable {

    public static final Creator<SearchData> CREATOR = new Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel in) {
            // Fills a fresh object field by field in writeToParcel's order; that order is the only
            // thing tying each read to its value.
            SearchData data = new SearchData();
            int genderIndex = in.readInt();
            // -1 is what writeToParcel writes for a null gender, so it comes back as null. Any
            // index of 0 or above goes through Gender.valueOfIndex.
            data.gender = genderIndex >= 0 ? Gender.valueOfIndex(genderIndex) : null;
            data.startAge = in.readInt();
            data.endAge = in.readInt();
            data.location = in.readString();
            data.countryCode = in.readString();
            data.distance = in.readInt();
            // Any non-zero int reads back as true.
            data.online = in.readInt() != 0;
            data.onlyNew = in.readInt() != 0;
            data.searchAll = in.readInt() != 0;
            return data;
        }

        @Override
        public SearchData[] newArray(int size) {
            return new SearchData[size];
        }
    };

    private Gender gender;
    private int startAge;
    private int endAge;
    private String location;
    private String countryCode;
    private int distance;
    private boolean online;
    private boolean onlyNew;
    private boolean searchAll;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /** The lowest age; 0 with an end age of 0 means no age was chosen. */
    public int getStartAge() {
        return startAge;
    }

    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    public int getEndAge() {
        return endAge;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnlyNew() {
        return onlyNew;
    }

    public void setOnlyNew(boolean onlyNew) {
        this.onlyNew = onlyNew;
    }

    public boolean isSearchAll() {
        return searchAll;
    }

    public void setSearchAll(boolean searchAll) {
        this.searchAll = searchAll;
    }

    /** A copy that later changes to this one don't touch. */
    public SearchData getClone() {
        // Writes this object into a pooled Parcel and reads it back. The result holds equal values
        // but no shared mutable state; the Strings are shared, but they are immutable.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Rewinds to the start of the data. Without it, reading would begin at the end of what
            // was just written.
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            // Returns the Parcel to the pool even when reading throws; the Parcel must not be
            // touched after this.
            parcel.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gender travels as its index rather than its name.
        dest.writeInt(gender != null ? gender.getIndex() : -1);
        dest.writeInt(startAge);
        dest.writeInt(endAge);
        dest.writeString(location);
        dest.writeString(countryCode);
        dest.writeInt(distance);
        dest.writeInt(online ? 1 : 0);
        dest.writeInt(onlyNew ? 1 : 0);
        dest.writeInt(searchAll ? 1 : 0);
    }
}
