/*
 * Gson model of the own profile's tracking values. Every value is kept as a string, including
 * flags and dates such as everPaid or registrationDate, so any parsing is left to the reader. Each
 * field has @Expose and a plain getter, and fields missing from the JSON stay null.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * Tracking values of the own profile, pushed to the tag manager.
 */
public class AnalyticsData {

    @Expose
    private String userId;
    @Expose
    private String landingId;
    @Expose
    private String gender;
    @Expose
    private String loginPlatform;
    @Expose
    private String loginActionWay;
    @Expose
    private String regActionWay;
    @Expose
    private String regSource;
    @Expose
    private String regPlatform;
    @Expose
    private String everPaid;
    @Expose
    private String paidStatus;
    @Expose
    private String registrationDate;
    @Expose
    private String confirmationDate;

    public String getUserId() {
        return userId;
    }

    public String getLandingId() {
        return landingId;
    }

    public String getGender() {
        return gender;
    }

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public String getLoginActionWay() {
        return loginActionWay;
    }

    public String getRegActionWay() {
        return regActionWay;
    }

    public String getRegSource() {
        return regSource;
    }

    public String getRegPlatform() {
        return regPlatform;
    }

    public String getEverPaid() {
        return everPaid;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getConfirmationDate() {
        return confirmationDate;
    }
}
