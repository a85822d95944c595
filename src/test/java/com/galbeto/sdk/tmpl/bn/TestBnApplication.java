/*
 * Clears the listed singletons by reflection, starts the local API server, and only then runs the
 * real application start-up, so super.onCreate builds fresh instances that can reach the server.
 */
package com.galbeto.sdk.tmpl.bn;

import com.galbeto.sdk.TestServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric creates this instead of BnApplication (its "Test" prefix rule): each test gets a new
 * Application in the same JVM, so the app's process-wide singletons, the default event bus and
 * Picasso's singleton are dropped first, as a new process would start without them; and the app is
 * pointed at the local API server.
 */
public class TestBnApplication extends BnApplication {

    /**
     * Classes are named as strings and loaded with Class.forName. Any name that cannot be loaded
     * makes onCreate throw IllegalStateException, which stops the test before the application
     * starts.
     */
    private static final String[] SINGLETONS = {
            "com.galbeto.sdk.util.DateFormatter", "com.galbeto.sdk.ui.DialogManager",
            "com.galbeto.sdk.ui.widget.notification.NotificationViewFactory", "com.galbeto.sdk.event.SharedState",
            "com.galbeto.sdk.settings.ServerSettings", "com.galbeto.sdk.manager.PreferenceStore",
            "com.galbeto.sdk.manager.UserManager", "com.galbeto.sdk.manager.TutorialManager",
            "com.galbeto.sdk.manager.NetworkManager", "com.galbeto.sdk.manager.MailManager",
            "com.galbeto.sdk.manager.ChatManager", "com.galbeto.sdk.manager.AiManager",
            "com.galbeto.sdk.manager.BrManager", "com.galbeto.sdk.remarketing.RemarketingManager",
            "com.google.firebase.analytics.FirebaseAnalytics", "com.google.android.gms.tagmanager.TagManager",
            "com.crashlytics.android.Crashlytics", "de.greenrobot.event.EventBus", "com.squareup.picasso.Picasso"};

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                Class<?> type = Class.forName(name);
                for (Field field : type.getDeclaredFields()) {
                    // Only static, non-final fields whose declared type is exactly the class
                    // itself are cleared. A static UserManager field inside UserManager is set to
                    // null, while static fields of any other type, or final ones, keep their
                    // values.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() == type) {
                        // setAccessible lets private static fields be written.
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TestServer.start();
        super.onCreate();
    }
}
