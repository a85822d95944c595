/*
 * Builds other members and drives the app through test helpers: registration plus a tiny image
 * upload per requested photo, the main screen and its nested fragments, login and likes. The
 * server-record helpers reach into the running local server by reflection. They read TestServer's
 * static server, then its endpoints object and that object's accounts map, and read or set one
 * field of an account while holding the endpoints' lock. call is the shared wait: it listens for
 * the first finished action of a type, runs the request, waits, then unregisters.
 */
package com.galbeto.sdk;

import android.support.v4.app.Fragment;

import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseGridFragment;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.widget.LoadingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.AddUserLikeAction;
import tn.phoenix.api.actions.ServerAction;
import tn.phoenix.api.actions.UploadPhotoAction;

/**
 * Other members for searches, likes and the gallery: registered with photos, logged in again, what
 * the local server holds about them, and the app's calls waited for.
 */
public final class TestMembers {

    /** A 1x1 PNG image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private TestMembers() {
    }

    /** Registers a member of that gender and age with that many photos; the app is then logged in as them. */
    public static String registerWithPhotos(Gender gender, int age, int photos) {
        // Registration leaves the app logged in as the new account, so the uploads below belong to
        // it.
        String id = TestAccounts.register(gender, age);
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        for (int i = 0; i < photos; i++) {
            File file;
            try {
                // Each photo gets its own temporary file, removed when the JVM exits.
                file = File.createTempFile("photo", ".png");
                file.deleteOnExit();
                Files.write(file.toPath(), PNG);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Each upload is waited for before the next starts, so n photos mean n sequential
            // requests. A refused upload fails the test at once.
            if (!call(UploadPhotoAction.class, () -> app.getNetworkManager().executeAsync(new UploadPhotoAction(file))).isSuccess()) {
                throw new AssertionError("photo upload refused");
            }
        }
        return id;
    }

    /** Starts the main screen as the logged-in user and waits until its home shows the first search results. */
    public static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Done when the results fragment has a view and its loading indicator is no longer
        // showing.
        TestServer.await("the first search", () -> results(main.get()).getView() != null
                && !((LoadingView) results(main.get()).getView().findViewById(ViewIds.loading_view)).isShowing());
        return main;
    }

    /** The screen shown in the main screen's content container. */
    public static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
    }

    public static HomeFragment home(MainActivity activity) {
        return (HomeFragment) content(activity);
    }

    /** The results screen of the home. */
    public static BaseGridFragment results(MainActivity activity) {
        // The results grid is a child of the home fragment, so it is looked up in the home's child
        // fragment manager, not the activity's.
        return (BaseGridFragment) home(activity).getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** A field of the local server's record of the account: likes, judged, shownProfiles, ... */
    @SuppressWarnings("unchecked")
    public static <T> T serverRecord(String userId, String field) {
        // Passing null as the value makes the private overload only read.
        return (T) serverRecord(userId, field, null);
    }

    /** Sets a field of that record, as time passing would (lastSeen, registered), or the server's setting (paymentWay). */
    public static void setServerRecord(String userId, String field, Object value) {
        serverRecord(userId, field, value);
    }

    /**
     * Null doubles as read-only, so this path cannot set a field to null.
     */
    private static Object serverRecord(String userId, String name, Object value) {
        try {
            Object server = read(TestServer.class, null, "server");
            Object endpoints = read(server.getClass(), server, "endpoints");
            // Reading and writing happen under the endpoints object's monitor, serialised with any
            // other code that synchronizes on it.
            synchronized (endpoints) {
                // An id the server does not know gives a null account, which fails with a
                // NullPointerException on the next line.
                Object account = ((Map<?, ?>) read(endpoints.getClass(), endpoints, "accounts")).get(userId);
                Field field = account.getClass().getDeclaredField(name);
                field.setAccessible(true);
                if (value != null) {
                    field.set(account, value);
                }
                return field.get(account);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null owner reads a static field, as for TestServer's server.
     */
    private static Object read(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Logs in through the app's login and waits until the account with that id is the current user. */
    public static void logIn(String email, String id) {
        LoginData data = new LoginData();
        data.setEmailOrPhone(email);
        data.setPassword(TestAccounts.PASSWORD);
        app().getNetworkManager().login(data);
        // Polls until the current user id equals the expected one, so a login that lands on
        // another account times out.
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
                // compareAndSet keeps only the first answer. Later actions of the type, including
                // ones from other requests, leave it unchanged.
                answer.compareAndSet(null, action);
            }
        };
        // Registered for that action type before the request runs, so an answer that arrives
        // quickly is not missed.
        app().getNetworkManager().registerServerActions(listener, type);
        call.run();
        TestServer.await(type.getSimpleName(), () -> answer.get() != null);
        // Removed after the wait so that later calls' answers do not reach this listener.
        app().getNetworkManager().unregisterAllServerActions(listener);
        return answer.get();
    }

    private static DatingApplication app() {
        return (DatingApplication) RuntimeEnvironment.getApplication();
    }
}
