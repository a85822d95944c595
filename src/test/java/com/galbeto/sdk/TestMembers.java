package com.galbeto.sdk;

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

import tn.network.core.models.data.profile.Gender;
import tn.phoenix.api.actions.UploadPhotoAction;

/** Other members for searches and the gallery: registered with photos, and what the local server holds about them. */
public final class TestMembers {

    /** A 1x1 PNG image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private TestMembers() {
    }

    /** Registers a member of that gender and age with that many photos; the app is then logged in as them. */
    public static String registerWithPhotos(Gender gender, int age, int photos) {
        String id = TestAccounts.register(gender, age);
        DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
        for (int i = 0; i < photos; i++) {
            int[] done = {0};
            Object listener = new Object() {
                void onServerAction(UploadPhotoAction action) {
                    done[0] = action.isSuccess() ? 1 : -1;
                }
            };
            app.getNetworkManager().registerServerActions(listener, UploadPhotoAction.class);
            try {
                File file = File.createTempFile("photo", ".png");
                file.deleteOnExit();
                Files.write(file.toPath(), PNG);
                app.getNetworkManager().executeAsync(new UploadPhotoAction(file));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            TestServer.await("a successful photo upload", () -> done[0] == 1);
            app.getNetworkManager().unregisterAllServerActions(listener);
        }
        return id;
    }

    /** Starts the main screen as the logged-in user and waits until its home shows the first search results. */
    public static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await("the first search", () -> results(main.get()).getView() != null
                && !((LoadingView) results(main.get()).getView().findViewById(ViewIds.loading_view)).isShowing());
        return main;
    }

    public static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content_container);
    }

    /** The results screen of the home. */
    public static BaseGridFragment results(MainActivity activity) {
        return (BaseGridFragment) home(activity).getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** A field of the local server's record of the account: likes, judged, shownProfiles, ... */
    @SuppressWarnings("unchecked")
    public static <T> T serverRecord(String userId, String field) {
        return (T) serverRecord(userId, field, null);
    }

    /** Sets a field of that record, as time passing would: lastSeen, registered. */
    public static void setServerRecord(String userId, String field, long value) {
        serverRecord(userId, field, value);
    }

    private static Object serverRecord(String userId, String name, Long value) {
        try {
            Object server = read(TestServer.class, null, "server");
            Object endpoints = read(server.getClass(), server, "endpoints");
            synchronized (endpoints) {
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

    private static Object read(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
