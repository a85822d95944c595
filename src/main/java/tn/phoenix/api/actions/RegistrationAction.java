/*
 * Request to registration whose body is whichever exposed fields a constructor filled. Every
 * public constructor chains to the private one, so all share the endpoint name, and each fills
 * only its own group, leaving the others null (or false for isTester). Referral registration
 * builds up in layers: the code first, then the gender, then the birthday string. The setters add
 * orientation, tracking client id and the tester flag after construction, and they must be called
 * before the action is sent for those values to be in the body.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import java.util.Date;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

/**
 * Creates an account, in one of three ways: from the registration form, from a referral code
 * (optionally with gender and birthday), or from a Facebook access token. The answer holds the
 * new own profile; the session id comes with it.
 */
public class RegistrationAction extends ServerAction<ServerResponse<Profile>> {

    /**
     * The fields are not final because each constructor sets a different subset after chaining.
     */
    @Expose
    private String login;
    @Expose
    private String password;
    @Expose
    private String optionalField;
    /**
     * The form's birthday as a Date, so its JSON form depends on the Gson setup, unlike
     * birthdayDate, which is already text.
     */
    @Expose
    private Date birthday;
    @Expose
    private Gender gender;
    @Expose
    private String location;
    @Expose
    private String screenName;
    @Expose
    private String postCode;
    @Expose
    private String referralCode;
    /**
     * The birthday as "yyyy-MM-dd", sent with a referral code.
     */
    @Expose
    private String birthdayDate;
    @Expose
    private String facebookToken;
    /**
     * Boxed so that it stays null outside the token form; the long argument is autoboxed when it
     * is set.
     */
    @Expose
    private Long facebookTokenExpires;
    @Expose
    private String orientation;
    @Expose
    private String trackingClientId;
    /**
     * Primitive, so it always has a value, which is false unless setIsTester was called.
     */
    @Expose
    private boolean isTester;

    public RegistrationAction(String login, String password, String optionalField, Date birthday, Gender gender,
                              String location, String screenName, String postCode) {
        this();
        this.login = login;
        this.password = password;
        this.optionalField = optionalField;
        this.birthday = birthday;
        this.gender = gender;
        this.location = location;
        this.screenName = screenName;
        this.postCode = postCode;
    }

    public RegistrationAction(String referralCode) {
        this();
        this.referralCode = referralCode;
    }

    public RegistrationAction(String referralCode, Gender gender) {
        this(referralCode);
        this.gender = gender;
    }

    /**
     * Sets referralCode, then gender, then birthdayDate through the chain, and leaves birthday
     * null.
     */
    public RegistrationAction(String referralCode, String birthdayDate, Gender gender) {
        this(referralCode, gender);
        this.birthdayDate = birthdayDate;
    }

    /**
     * Registration with a Facebook access token and its expiry time in milliseconds.
     */
    public RegistrationAction(String facebookToken, long facebookTokenExpires) {
        this();
        this.facebookToken = facebookToken;
        this.facebookTokenExpires = facebookTokenExpires;
    }

    /**
     * Only sets the endpoint name; because it is private, outside code can build an action only
     * through the forms above.
     */
    private RegistrationAction() {
        super("registration");
    }

    /**
     * "homo" or "hetero".
     */
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setTrackingClientId(String trackingClientId) {
        this.trackingClientId = trackingClientId;
    }

    public void setIsTester(boolean isTester) {
        this.isTester = isTester;
    }
}
