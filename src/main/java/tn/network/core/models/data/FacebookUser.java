/*
 * Gson model of Facebook account data for registration: string id, email and name, a birthday as a
 * long, and gender and interestedIn as Gender values. Missing numbers parse to 0 and missing
 * objects to null.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.profile.Gender;

/**
 * The Facebook account data used to register.
 */
public class FacebookUser {

    @Expose
    private String id;
    @Expose
    private String email;
    @Expose
    private String name;
    @Expose
    private long birthday;
    @Expose
    private Gender gender;
    @Expose
    private Gender interestedIn;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public long getBirthday() {
        return birthday;
    }

    public Gender getGender() {
        return gender;
    }

    public Gender getInterestedIn() {
        return interestedIn;
    }
}
