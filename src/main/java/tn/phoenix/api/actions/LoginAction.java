/*
 * Request to login with the credentials as plain body fields. The login field takes any of the
 * accepted identifiers, and the answer is parsed as ServerResponse<Profile>, the same type
 * RegistrationAction returns.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.profile.Profile;

/**
 * Logs in with an email, phone or login name and a password. The answer holds the own profile;
 * the session id comes with it.
 */
public class LoginAction extends ServerAction<ServerResponse<Profile>> {

    @Expose
    private final String login;
    @Expose
    private final String password;

    public LoginAction(String login, String password) {
        super("login");
        this.login = login;
        this.password = password;
    }
}
