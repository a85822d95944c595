package com.galbeto.sdk;

import com.galbeto.sdk.model.LoginData;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.AddUserLikeAction;
import tn.phoenix.api.actions.ServerAction;

/** Switching between accounts of one test: each waits until the app's session is that account. */
public final class TestMembers {

    private TestMembers() {
    }

    private static DatingApplication app() {
        return (DatingApplication) RuntimeEnvironment.getApplication();
    }

    /** Registers through TestAccounts and waits until the new account, not the one before, is logged in. */
    public static String register(String email, Gender gender) {
        String before = app().getUserManager().getCurrentUserId();
        TestAccounts.register(email, gender);
        TestServer.await("session of " + email, () -> app().getUserManager().getCurrentUserId() != null
                && !app().getUserManager().getCurrentUserId().equals(before));
        return app().getUserManager().getCurrentUserId();
    }

    /** Logs in through the app's login and waits until the account with that id is the current user. */
    public static void logIn(String email, String id) {
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword(TestAccounts.PASSWORD);
        app().getNetworkManager().login(data);
        TestServer.await("login of " + email, () -> id.equals(app().getUserManager().getCurrentUserId()));
    }

    /** The current account likes the member through the app's call; waits for the server's answer. */
    public static void like(String userId) {
        if (!call(AddUserLikeAction.class, () -> app().getNetworkManager().addUserLike(userId)).isSuccess()) {
            throw new AssertionError("like of " + userId + " refused");
        }
    }

    /** Makes the app's call and returns the first action of that type to come back, success or not. */
    public static ServerAction call(Class<? extends ServerAction> type, Runnable call) {
        AtomicReference<ServerAction> answer = new AtomicReference<>();
        Object listener = new Object() {
            @SuppressWarnings("unused")
            public void onServerAction(ServerAction action) {
                answer.compareAndSet(null, action);
            }
        };
        app().getNetworkManager().registerServerActions(listener, type);
        call.run();
        TestServer.await(type.getSimpleName(), () -> answer.get() != null);
        app().getNetworkManager().unregisterAllServerActions(listener);
        return answer.get();
    }
}
