/*
 * Acts as the central navigator. It holds the current FragmentActivity, which the host sets, and
 * it either starts activities or swaps fragments into that activity's content container.
 * Template-specific screens come from factory methods that throw IllegalStateException here, so
 * every show method that reaches one fails until a subclass overrides it. Profile screens get the
 * user id as an argument. The constructor registers it on the app event bus so that it opens the
 * user's own profile on OpenProfileEvent. It passes content-fragment changes on to the registered
 * callbacks and to the side menu manager.
 */
package com.galbeto.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.OpenProfileEvent;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.model.NotificationData.NotificationType;
import com.galbeto.sdk.ui.activity.AuthActivity;
import com.galbeto.sdk.ui.activity.MainActivity;
import com.galbeto.sdk.ui.communications.CommunicationsChat;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.fragment.MatchedFragment;
import com.galbeto.sdk.ui.fragment.MatchesFragment;
import com.galbeto.sdk.ui.fragment.ResultsCallback;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseGridFragment;
import com.galbeto.sdk.ui.fragment.payment.MobSitePaymentFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tn.network.core.models.data.profile.Profile;

/**
 * Opens the app's screens: activities, and the content fragments of the current activity's
 * content_container. The screens a template decides on (auth, profiles, messages, chats, home,
 * favorites) must be created by each template's subclass.
 */
public class FragmentMediator {

    /**
     * The argument that holds the id of the user a profile screen shows.
     */
    public static final String KEY_PROFILE_ID = "profile_id";

    /**
     * The context given at creation, whose application context reaches the app's managers.
     */
    protected final Context context;
    /**
     * Set by setActivity. Every method that swaps fragments or starts or finishes activities uses
     * it, so it must be set before any of them is called.
     */
    private FragmentActivity activity;
    /**
     * The list is copy-on-write, so a callback may add or remove callbacks while
     * onContentFragmentShown is iterating.
     */
    private final List<MediatorCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Read and then cleared by the OpenProfileEvent handler.
     */
    private boolean uploadPhotoPending;

    public FragmentMediator(Context context) {
        this.context = context;
        ((DatingApplication) context.getApplicationContext()).getEventBus().register(this);
    }

    public Context getContext() {
        return context;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentActivity getCurrentActivity() {
        // Returns the same activity as getActivity.
        return activity;
    }

    public void addCallback(MediatorCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(MediatorCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Called by a content fragment once it is on screen; the callbacks make it the current one.
     */
    public void onContentFragmentShown(ContentFragment fragment) {
        // Callbacks are told in the order they were registered.
        for (MediatorCallback callback : callbacks) {
            callback.onContentFragmentShown(fragment);
        }
    }

    /**
     * The host took the fragment as its current content; the side menu closes over it.
     */
    public void onContentFragmentChanged(ContentFragment fragment) {
        ((DatingApplication) context.getApplicationContext()).getLeftMenuManager().setCurrentFragment(fragment);
    }

    public Class getAuthActivityClass() {
        return AuthActivity.class;
    }

    public Class getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Replaces the current activity's content with the fragment.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is in content_container. The fragment's class name
        // becomes its tag, so the fragment can later be found with findFragmentByTag.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.content_container, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            // The back stack entry is named after the class, and Back then returns to the previous
            // content.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // The change goes through even after the activity has saved its state, but it is lost if
        // the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Leaves the current screen's activity.
     */
    public void exit() {
        activity.finish();
    }

    /**
     * A logged-out user leaves for the auth activity.
     */
    public void showWelcomeScreen() {
        activity.startActivity(new Intent(activity, getAuthActivityClass()));
        // Finishing removes the current activity, so Back does not return to it.
        activity.finish();
    }

    /**
     * An authorized user leaves the auth activity for the main one.
     */
    public void showMainScreen(Bundle options) {
        activity.startActivity(new Intent(activity, getMainActivityClass()), options);
        // finishAfterTransition lets the exit transition carried by the options play before the
        // activity finishes, where the platform supports it.
        ActivityCompat.finishAfterTransition(activity);
    }

    /**
     * The first screen of the auth activity.
     */
    public Fragment createStartFragment() {
        // A subclass with a different first auth screen overrides this. Otherwise it fails the
        // same way createAuthFragment does until that method is overridden.
        return createAuthFragment();
    }

    /**
     * The auth screen, for start screens that host it.
     */
    public final BaseAuthFragment createAuthScreen() {
        // Being final, this always yields createAuthFragment, even when createStartFragment is
        // overridden.
        return createAuthFragment();
    }

    protected BaseAuthFragment createAuthFragment() {
        // Each template screen factory below throws this until the template's subclass overrides
        // it.
        throw templateScreenMissing("auth");
    }

    public Fragment createHomeFragment() {
        throw templateScreenMissing("home");
    }

    public Fragment createFavoritesFragment() {
        throw templateScreenMissing("favorites");
    }

    protected ContentFragment createMessagesFragment() {
        throw templateScreenMissing("messages");
    }

    protected ContentFragment createOwnProfileFragment() {
        throw templateScreenMissing("own profile");
    }

    protected Fragment createProfileScreen() {
        throw templateScreenMissing("profile");
    }

    public void openChats() {
        throw templateScreenMissing("chats");
    }

    public void openRooms() {
        throw templateScreenMissing("chat rooms");
    }

    public void openChat(CommunicationsChat chat) {
        throw templateScreenMissing("chat");
    }

    public void openChatWithUser(Profile profile) {
        throw templateScreenMissing("chat");
    }

    public void openQuiz() {
        throw templateScreenMissing("quiz");
    }

    public void openResetAccount() {
        throw templateScreenMissing("reset account");
    }

    public void showNotificationSettings() {
        throw templateScreenMissing("notification settings");
    }

    public void showContactUs() {
        throw templateScreenMissing("contact us");
    }

    public Fragment createMatchedFragment() {
        // The matched, payment and search screens are shared and need no override.
        return new MatchedFragment();
    }

    public Fragment createMobSitePaymentFragment() {
        return new MobSitePaymentFragment();
    }

    private IllegalStateException templateScreenMissing(String screen) {
        // The message names the missing screen, for example "chat rooms" for openRooms.
        return new IllegalStateException("You have to create the " + screen + " screen for each application");
    }

    /**
     * The search results; on phones a grid as well.
     */
    public ResultsCallback createSearchFragment() {
        return new BaseGridFragment();
    }

    /**
     * The logged-in start screen, which hosts the search.
     */
    public void showHome() {
        // Home is the only content screen here that is not added to the back stack, so Back does
        // not step back past it into older content.
        showFragment(createHomeFragment(), false);
    }

    public void showSearch() {
        // Search is hosted by the home screen.
        showHome();
    }

    public void showContacts() {
        showFragment(createFavoritesFragment(), true);
    }

    public void showMailbox() {
        // The mailbox is the template's chat list.
        openChats();
    }

    public void showMessages() {
        showFragment(createMessagesFragment(), true);
    }

    public void showActivities() {
        showFragment(new MatchesFragment(), true);
    }

    public void showConversation(Profile profile) {
        openChatWithUser(profile);
    }

    public void showProfile(String userId) {
        // This calls the private overload, which stores the id under KEY_PROFILE_ID.
        showFragment(createProfileScreen(userId), true);
    }

    public void showUserProfile(Profile profile) {
        // Only the profile's id is passed on.
        showProfile(profile.getId());
    }

    /**
     * The view the user tapped is not used.
     */
    public void showUserProfile(Profile profile, View view) {
        showUserProfile(profile);
    }

    public void showUserPhotos(Profile profile) {
        // Photos and photo requests both open the plain profile screen.
        showUserProfile(profile);
    }

    public void showAskForPhoto(Profile profile) {
        showUserProfile(profile);
    }

    /**
     * Java picks this overload by its String parameter. It replaces any arguments the subclass set
     * on the fragment with a bundle that holds only the id.
     */
    private Fragment createProfileScreen(String userId) {
        Fragment fragment = createProfileScreen();
        Bundle args = new Bundle();
        args.putString(KEY_PROFILE_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the screen a tapped notification is about: the chats for mail, else its sender.
     */
    public void navigate(NotificationData target, boolean addToBackStack) {
        // Only MAIL goes to the chats. Every other type opens the sender's profile, using the
        // caller's back-stack choice.
        if (target.type == NotificationType.MAIL) {
            openChats();
        } else {
            showFragment(createProfileScreen(target.getSenderId()), addToBackStack);
        }
    }

    public void showOwnProfile(boolean showUploadDialog) {
        openOwnProfile(new Bundle());
    }

    public void openOwnProfile(Bundle args) {
        ContentFragment fragment = createOwnProfileFragment();
        // The arguments are set before the transaction, since a fragment must receive them before
        // it is attached.
        fragment.setArguments(args);
        showFragment(fragment, true);
    }

    public void showPhotoUpload() {
        showOwnProfile(true);
    }

    public void setUploadPhotoPending(boolean uploadPhotoPending) {
        this.uploadPhotoPending = uploadPhotoPending;
    }

    /**
     * Opens the own profile, with the photo upload dialog when one is pending.
     */
    public void onEventMainThread(OpenProfileEvent event) {
        // The flag is read and then cleared before the profile opens, so a pending upload is acted
        // on only once.
        boolean showUploadDialog = uploadPhotoPending;
        uploadPhotoPending = false;
        showOwnProfile(showUploadDialog);
    }

    public void enableSafeMode() {
        ((DatingApplication) context.getApplicationContext()).getNetworkManager().enableSafeMode();
    }

    /**
     * Opens the app's store page.
     */
    public void openAppUpdate() {
        // The market prefix is used as the whole URI of the view intent.
        String marketUrl = ((DatingApplication) context.getApplicationContext()).getMarketPrefix();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
    }

    /**
     * The app can't go on without the update.
     */
    public void onAppUpdateDeclined() {
        exit();
    }

    public void onContactUsMessageSent() {
        // Pops the latest back stack entry, which takes the user back one screen.
        activity.getSupportFragmentManager().popBackStack();
    }
}
