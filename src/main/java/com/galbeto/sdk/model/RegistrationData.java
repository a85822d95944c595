/*
 * Carries the fields gathered during sign-up, and passes between Android components as a
 * Parcelable. It can be built empty and filled through setters, built from explicit values, or
 * built from a Facebook user. writeToParcel and the private Parcel constructor handle the same ten
 * fields in the same order. msisdnOnRegister, fbScreenName, phone and login are not written, so
 * they read back as null after a round trip.
 */
package com.galbeto.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import tn.network.core.models.data.FacebookUser;
import tn.network.core.models.data.profile.Gender;

public class RegistrationData implements Parcelable {
    private String email;
    @Nullable
    private Gender gender;
    private Gender targetGender;
    private long birthdayTime;
    private String location;
    private String facebookId;
    private String msisdnOnRegister;
    private String postCode;
    private String screenName;
    private String optionalField;
    private String fbScreenName;
    private String password;
    private String phone;
    private String login;

    public RegistrationData() {

    }

    /**
     * The login argument is stored in optionalField, which is parceled, while the login field
     * itself stays null. facebookId, postCode and screenName are left unset.
     */
    public RegistrationData(String email, String phone, String login, String password, long birthdayTime, Gender gender, Gender targetGender, String location) {
        this.email = email;
        this.phone = phone;
        this.optionalField = login;
        this.password = password;
        this.birthdayTime = birthdayTime;
        this.gender = gender;
        this.targetGender = targetGender;
        this.location = location;
    }

    /**
     * The Facebook display name goes into fbScreenName, not screenName, and the Facebook id is
     * turned into text with String.valueOf. Password, phone, location and optionalField stay null.
     */
    public RegistrationData(FacebookUser facebookUser) {
        this.email = facebookUser.getEmail();
        this.fbScreenName = facebookUser.getName();
        this.birthdayTime = facebookUser.getBirthday();
        this.gender = facebookUser.getGender();
        this.targetGender = facebookUser.getInterestedIn();
        facebookId = String.valueOf(facebookUser.getId());
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Nullable
    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getTargetGender() {
        return targetGender;
    }

    public void setTargetGender(Gender targetGender) {
        this.targetGender = targetGender;
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(long birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookScreenName() {
        return fbScreenName;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getMsisdn() {
        return msisdnOnRegister;
    }

    public void setMsisdn(String msisdnOnRegister) {
        this.msisdnOnRegister = msisdnOnRegister;
    }

    @Override
    public String toString() {
        // Prints only the email; no other field appears.
        return "RegistrationData: " + email;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes: email, optionalField, password, gender,
     * targetGender, birthdayTime, location, facebookId, postCode, screenName. Moving a read or a
     * write on one side only shifts every later field onto the wrong data.
     */
    private RegistrationData(Parcel source) {
        email = source.readString();
        optionalField = source.readString();
        password = source.readString();
        // The casts hold because writeToParcel stores both genders with writeSerializable. A null
        // gender, which the field allows, comes back as null.
        gender = (Gender) source.readSerializable();
        targetGender = (Gender) source.readSerializable();
        birthdayTime = source.readLong();
        location = source.readString();
        facebookId = source.readString();
        postCode = source.readString();
        screenName = source.readString();
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; every call writes the same ten values.
        dest.writeString(email);
        dest.writeString(optionalField);
        dest.writeString(password);
        dest.writeSerializable(gender);
        dest.writeSerializable(targetGender);
        dest.writeLong(birthdayTime);
        dest.writeString(location);
        dest.writeString(facebookId);
        dest.writeString(postCode);
        dest.writeString(screenName);

    }

    /**
     * The framework reads a static field with this name to rebuild instances from a Parcel.
     * newArray only allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<RegistrationData> CREATOR = new Parcelable.Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel source) {
            return new RegistrationData(source);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * optionalField is the field the explicit-values constructor fills from its login argument,
     * and it is the one the Parcel keeps; getLogin reads a separate field.
     */
    public String getOptionalField() {
        return optionalField;
    }

    public void setOptionalField(String optionalField) {
        this.optionalField = optionalField;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
