/*
 * Gson-mapped, read-only search defaults. A missing number reads as 0 and a missing string or
 * gender as null, so 0 for ageFrom, ageTo or distance cannot be told apart from an absent value.
 */
package tn.network.core.models.data.funnel;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.profile.Gender;

/**
 * The search criteria the server proposes for a new member.
 */
public class DefaultSearchParams {

    @Expose
    private Gender gender;
    @Expose
    private int ageFrom;
    @Expose
    private int ageTo;
    @Expose
    private String locationInput;
    @Expose
    private String country;
    @Expose
    private double distance;

    public Gender getGender() {
        return gender;
    }

    public int getAgeFrom() {
        return ageFrom;
    }

    public int getAgeTo() {
        return ageTo;
    }

    public String getLocationInput() {
        return locationInput;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }
}
