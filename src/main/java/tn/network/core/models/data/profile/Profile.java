/*
 * Gson-mapped member profile. Equality and hashing use only the id, so a profile with inited false
 * equals the fully loaded profile with the same id and matches it in sets, maps and lists. Passing
 * through a Parcel serializes the whole object to one JSON string with GsonConfig and parses a
 * fresh copy on the other side, nested photos, banner and counters included.
 */
package tn.network.core.models.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.AnalyticsData;
import tn.network.core.models.data.Photo;
import tn.network.core.models.data.Property;
import tn.network.core.models.data.SplitType;
import tn.network.core.models.data.payment.BehaviourBannerData;
import tn.phoenix.api.GsonConfig;

/**
 * A member's profile as the server sends it. Two profiles are equal when their ids are. It
 * crosses a Parcel as its JSON.
 */
public class Profile implements Parcelable {

    /**
     * The identity key: equals, hashCode and WhoLikedMeUser.getId all read it.
     */
    @Expose
    private String id;
    @Expose
    private String login;
    @Expose
    private int age;
    @Expose
    private Gender gender;
    @Expose
    private LookingFor lookingFor;
    @Expose
    private Geo geo;
    @Expose
    private OnlineStatus status;
    /**
     * The photo list exactly as sent. photoCount is a separate number, so the two can disagree,
     * and photos may be null.
     */
    @Expose
    private List<Photo> photos;
    /**
     * A separate field, not chosen from photos here; it is null when the JSON omits it.
     */
    @Expose
    private Photo primaryPhoto;
    @Expose
    private int photoCount;
    @Expose
    private boolean paid;
    @Expose
    private boolean inited;
    @Expose
    private boolean blockedUser;
    @Expose
    private boolean reportedUser;
    @Expose
    private boolean userAdmin;
    @Expose
    private boolean photoChatAvailable;
    @Expose
    private boolean stickersAvailable;
    @Expose
    private BehaviourBannerData behaviourBanner;
    @Expose
    private ActivityCounters activityCounters;
    @Expose
    private Dictionaries dictionaries;
    @Expose
    private AnalyticsData analyticsData;
    @Expose
    private List<SplitType> splits;

    /**
     * Gson can use this no-argument constructor; fields keep Java defaults (null, 0, false) until
     * the JSON fills them.
     */
    public Profile() {
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id changes equality and the hash, so a profile must not be re-keyed while it is
     * held in a HashSet or as a HashMap key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public int getAge() {
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public LookingFor getLookingFor() {
        return lookingFor;
    }

    public Geo getGeo() {
        return geo;
    }

    public OnlineStatus getStatus() {
        return status;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public Photo getPrimaryPhoto() {
        return primaryPhoto;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public boolean hasPhotos() {
        // Reads photoCount, not the photos list: a count of 3 gives true even when photos is null
        // or empty.
        return photoCount > 0;
    }

    public boolean isPaid() {
        return paid;
    }

    /**
     * Whether the full profile has been loaded, not only its id.
     */
    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public boolean isBlockedUser() {
        return blockedUser;
    }

    public void setBlockedUser(boolean blockedUser) {
        // Changes only this object; nothing in this class tells the server.
        this.blockedUser = blockedUser;
    }

    public boolean isReportedUser() {
        return reportedUser;
    }

    public boolean isUserAdmin() {
        return userAdmin;
    }

    public boolean isPhotoChatAvailable() {
        return photoChatAvailable;
    }

    public boolean isStickersAvailable() {
        return stickersAvailable;
    }

    public BehaviourBannerData getBehaviourBanner() {
        return behaviourBanner;
    }

    public ActivityCounters getActivityCounters() {
        return activityCounters;
    }

    public Dictionaries getDictionaries() {
        return dictionaries;
    }

    /**
     * The server-side feature splits the user is part of (own profile only), or null.
     */
    public List<SplitType> getSplits() {
        return splits;
    }

    public AnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return false;
        }
        String otherId = ((Profile) o).id;
        // Other fields are ignored, so two profiles with the same id but different logins or ages
        // are equal; a null id equals only another null id.
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // 0 for a null id, matching how equals treats null.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every @Expose field into one string; the flags are not used.
        dest.writeString(GsonConfig.getDefault().toJson(this));
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            // Parses the string written by writeToParcel into a new Profile, whose nested objects
            // are new copies as well.
            return GsonConfig.getDefault().fromJson(source.readString(), Profile.class);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * The gender the member looks for; null when not stated.
     */
    public static class LookingFor {
        @Expose
        private Gender gender;

        public Gender getGender() {
            return gender;
        }
    }

    /**
     * City and country strings, each null when absent.
     */
    public static class Geo {
        @Expose
        private String city;
        @Expose
        private String country;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }

    /**
     * Two independent flags read from the server; nothing here keeps them mutually exclusive.
     */
    public static class OnlineStatus {
        @Expose
        private boolean online;
        @Expose
        private boolean recentlyOnline;

        public boolean isOnline() {
            return online;
        }

        public boolean isRecentlyOnline() {
            return recentlyOnline;
        }
    }

    /**
     * Unread counts of the own profile.
     */
    public static class ActivityCounters {
        /**
         * Public and mutable, so the app can change the count in place; it reads as 0 when the
         * JSON omits it.
         */
        @Expose
        public int mail;
    }

    /**
     * Choice lists that come with the own profile.
     */
    public static class Dictionaries {
        /**
         * Null when the JSON lacks it; each Property gives one country's id and title.
         */
        @Expose
        private List<Property> availableCountries;

        public List<Property> getAvailableCountries() {
            return availableCountries;
        }
    }
}
