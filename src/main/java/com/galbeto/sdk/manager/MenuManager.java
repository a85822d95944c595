/*
 * Supplies the side menu rows and acts on a tapped row by its type string. Some types show a
 * screen through the fragment mediator, others post a navigation event on the app's event bus, and
 * log out ends the server session before showing the welcome screen.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.event.OpenProfileEvent;
import com.galbeto.sdk.event.navigation.ActivitiesEvent;
import com.galbeto.sdk.event.navigation.ContactsEvent;
import com.galbeto.sdk.event.navigation.ProfilesEvent;
import com.galbeto.sdk.likeornot.LikeOrNotFragment;
import com.galbeto.sdk.model.SlideMenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * The side menu's entries. A chosen entry opens its section of the main screen, mostly through the
 * navigation events the main activity handles; the banner row opens the payment itself; log out
 * ends the session and goes back to the auth screen.
 */
public class MenuManager implements AdapterView.OnItemClickListener {

    protected final DatingApplication app;

    public MenuManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public List<SlideMenuItem> getItems() {
        // Builds a new fixed-size list on every call, resolving each title from its string id at
        // that moment; the BANNER row gets a null title.
        return Arrays.asList(item("HOME", StringIds.side_navigation_home),
                item("CHATS", StringIds.side_navigation_chats),
                item("MATCHES", StringIds.side_navigation_matches),
                item("LIKE_OR_NOT", StringIds.side_navigation_like_or_not),
                item("FAVORITES", StringIds.navigation_favorites),
                item("PROFILE", StringIds.side_navigation_profile),
                item("NOTIFICATIONS", StringIds.settings_notifications),
                item("CONTACT_US", StringIds.settings_contact_us),
                new SlideMenuItem("BANNER", -1, null),
                item("LOGOUT", StringIds.settings_log_out));
    }

    /**
     * The type string is the key onItemClick switches on, so a new row needs a matching case
     * there.
     */
    private SlideMenuItem item(String type, int titleId) {
        return new SlideMenuItem(type, -1, app.getString(titleId));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold SlideMenuItem objects, or the cast fails; types without a case,
        // BANNER among them, reach default and do nothing in this method.
        switch (((SlideMenuItem) parent.getItemAtPosition(position)).getType()) {
            case "HOME":
                app.getFragmentMediator().showHome();
                break;
            case "CHATS":
                app.getEventBus().post(new ProfilesEvent());
                break;
            case "MATCHES":
                app.getEventBus().post(new ActivitiesEvent());
                break;
            case "LIKE_OR_NOT":
                // A fresh LikeOrNotFragment is made on every tap.
                app.getFragmentMediator().showFragment(new LikeOrNotFragment(), true);
                break;
            case "FAVORITES":
                app.getEventBus().post(new ContactsEvent());
                break;
            case "PROFILE":
                app.getEventBus().post(new OpenProfileEvent());
                break;
            case "NOTIFICATIONS":
                app.getFragmentMediator().showNotificationSettings();
                break;
            case "CONTACT_US":
                app.getFragmentMediator().showContactUs();
                break;
            case "LOGOUT":
                // The session is dropped, and the logout and reset events posted, before the
                // welcome screen shows.
                app.getNetworkManager().logout();
                app.getFragmentMediator().showWelcomeScreen();
                break;
            default:
                break;
        }
    }
}
