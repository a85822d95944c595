/*
 * Holds the login form's values. isValid lets the form go on when either identifier is present,
 * and toString gives a log-friendly text.
 */
package com.galbeto.sdk.model;

import android.text.TextUtils;

/**
 * What the login form sends: an email or phone (or a login name) and the password.
 */
public class LoginData {

    private String emailOrPhone;
    private String login;
    private String password;

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

    public void setEmailOrPhone(String emailOrPhone) {
        this.emailOrPhone = emailOrPhone;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** True when there is an email, phone or login name to log in with. */
    public boolean isValid() {
        // The password is not checked here. TextUtils.isEmpty treats both null and "" as empty, so
        // emailOrPhone null with login "x" is valid whatever the password is.
        return !TextUtils.isEmpty(emailOrPhone) || !TextUtils.isEmpty(login);
    }

    /** Names the account only; the password is left out. */
    @Override
    public String toString() {
        // emailOrPhone wins when both are set; with neither set, the result is "LoginData{null}".
        return "LoginData{" + (TextUtils.isEmpty(emailOrPhone) ? login : emailOrPhone) + "}";
    }
}
