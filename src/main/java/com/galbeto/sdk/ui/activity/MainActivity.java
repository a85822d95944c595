/*
 * Hosts the main screen: a drawer layout, a toolbar that a fragment can swap for its own, and a
 * current content fragment that the app-wide fragment mediator replaces. onCreate sets up the
 * toolbar, managers, drawer and navigation in a fixed order. It then either restores the current
 * fragment by its saved tag or, on a fresh launch, picks a start screen. Push and notification
 * intents become one queued task in pendingAction, which runs only once the activity is active and
 * the session is alive, and is retried on each resume. Event-bus handlers, registered in onStart
 * and removed in onStop, send navigation events to the mediator and refresh the title, the drawer
 * lock and dialogs.
 */
package com.galbeto.sdk.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.event.ConnectionEvent;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.event.DrawerState;
import com.galbeto.sdk.event.FacebookPhotoEvent;
import com.galbeto.sdk.event.LogoutEvent;
import com.galbeto.sdk.event.NotificationEvent;
import com.galbeto.sdk.event.OpenScreenEvent;
import com.galbeto.sdk.event.PaymentEvent;
import com.galbeto.sdk.event.ProfilePhotoEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.event.PushNotificationEvent;
import com.galbeto.sdk.event.RefreshEvent;
import com.galbeto.sdk.event.SessionResetEvent;
import com.galbeto.sdk.event.SettingsChangedEvent;
import com.galbeto.sdk.event.SharedState;
import com.galbeto.sdk.event.SyncEvent;
import com.galbeto.sdk.event.navigation.ActivitiesEvent;
import com.galbeto.sdk.event.navigation.ContactsEvent;
import com.galbeto.sdk.event.navigation.MessagesEvent;
import com.galbeto.sdk.event.navigation.ProfilesEvent;
import com.galbeto.sdk.manager.AnalyticsManager;
import com.galbeto.sdk.manager.AnimationManager;
import com.galbeto.sdk.manager.DrawerManager;
import com.galbeto.sdk.manager.NetworkManager;
import com.galbeto.sdk.manager.PaymentManager;
import com.galbeto.sdk.manager.PreferenceStore;
import com.galbeto.sdk.manager.PushMessageManager;
import com.galbeto.sdk.module.menu.controller.MenuController;
import com.galbeto.sdk.ui.FragmentMediator;
import com.galbeto.sdk.ui.MediatorCallback;
import com.galbeto.sdk.ui.dialog.PostPaymentAction;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.title.TitleInfo;
import com.galbeto.sdk.ui.widget.UserRoundedPhoto;
import com.galbeto.sdk.util.DeviceHelper;
import com.galbeto.sdk.util.PermissionHelper;
import com.galbeto.sdk.util.ScreenUtils;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static {
        // Enables vector drawables from resources once, when the class loads, before any instance
        // inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    String logTag = MainActivity.class.getSimpleName();
    protected View.OnClickListener menuClickListener;
    protected Toolbar activeToolbar;
    protected DrawerLayout drawerLayout;
    protected FragmentMediator fragmentMediator;
    protected UserRoundedPhoto userPhoto;
    protected MenuController menuController;
    protected DrawerManager drawerManager;
    protected PreferenceStore appPreferences;
    protected NetworkManager networkManager;
    protected AnalyticsManager analyticsManager;
    protected AnimationManager animationManager;
    ContentFragment currentFragment;
    private PaymentManager paymentManager;
    private Runnable pendingAction;
    private Toolbar toolbar;

    /**
     * Bundle key shared by onSaveInstanceState and onCreate, so a recreated activity can find its
     * current fragment by tag in the fragment manager.
     */
    private final String fragmentTagKey = "current_content_fragment_tag";
    /**
     * Toolbar fade length in milliseconds, used by animateToolbarAlpha.
     */
    private final int animationDuration = 500;
    /**
     * Each entry is matched as a substring of Build.MODEL in onCreate; a match switches the
     * content container to a software layer.
     */
    private List<String> specialDevices = Arrays.asList("GT-I9300", "Samsung Galaxy S3");
    private FragmentManager.OnBackStackChangedListener backStackListener;
    private MediatorCallback mediatorListener;

    /**
     * The listeners are built once here so that onStart and onStop add and remove the very same
     * instances; removing a newly built listener would leave the old one attached.
     */
    public MainActivity() {
        menuClickListener = new MenuClickListener(this);
        backStackListener = new BackStackListener(this);
        mediatorListener = new MediatorListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep the system orientation.
        if (!DeviceHelper.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The toolbar and managers must exist first, because setupNavigation below looks up the
        // menu button inside toolbar and hands work to drawerManager.
        initToolbar();
        initManagers();

        fragmentMediator = app.getFragmentMediator();
        menuController = app.getSessionManager().getMenuController();

        // On recreation the fragment manager has already restored the fragments, so the saved tag
        // only reattaches currentFragment; the start screen is chosen only on a fresh launch.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(fragmentTagKey)) {
                String tag = savedInstanceState.getString(fragmentTagKey);
                currentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag(tag);
            }
        } else if (currentFragment == null) {
            showStartScreen();
        }

        // initDrawer assigns drawerLayout, which setupNavigation passes to the drawer manager, so
        // it has to run before it.
        initDrawer();

        if (app.getNetworkManager().isLoggedIn()) {
            setupNavigation();
        }

        // Software layer on the listed device models
        for (String specialDevice : specialDevices) {
            if (Build.MODEL.contains(specialDevice)) {
                findViewById(ViewIds.content_container).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            }
        }

        app.getPaymentManager().register(this);

        // The launch intent is handled only on first creation, so a restored activity does not
        // replay the launch action.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    /**
     * True when the launch intent carries either the local "notification_action" key or the push
     * manager's action key, so a notification launch skips the welcome screen even before login.
     */
    protected boolean hasNotificationAction() {
        Intent intent = getIntent();
        PushMessageManager pushManager = app.getPushMessageManager();
        return intent != null && intent.getExtras() != null &&
                (intent.getExtras().containsKey("notification_action") ||
                 intent.getExtras().containsKey(pushManager.getActionKey()));
    }

    /**
     * For example, a logged-out user launched from a notification gets the logged-in start, while
     * a logged-out plain launch gets the welcome screen.
     */
    protected void showStartScreen() {
        if (app.getNetworkManager().isLoggedIn() || hasNotificationAction()) {
            showLoggedInStart();
        } else {
            fragmentMediator.showWelcomeScreen();
        }
    }

    public void showLoggedInStart() {
        menuController.open();
        // The flag is cleared before the dialog is shown, so the reactivation message appears only
        // once; the app name is substituted into the text.
        if (app.getAppPreferences().shouldShowReactivationMessage()) {
            app.getAppPreferences().setShowReactivationMessage(false);
            String text = String.format(getString(StringIds.deactivate_account_happy), getString(StringIds.app_name));
            app.getDialogManager().showMessage(null, null, text);
        }
    }

    protected void initManagers() {
        appPreferences = app.getAppPreferences();
        drawerManager = app.getLeftMenuManager();
        networkManager = app.getNetworkManager();
        analyticsManager = app.getAnalyticsManager();
        animationManager = app.getAnimationManager();
        paymentManager = app.getPaymentManager();

    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.activity_main;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreNavigationState(savedInstanceState);
    }

    protected void restoreNavigationState(Bundle savedInstanceState) {
        // After a restore, an open drawer is closed so the recreated screen starts with the menu
        // shut.
        if (drawerManager.isOpen()) {
            drawerManager.close();
        }
    }

    protected void initToolbar() {
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        app.getAnimationManager().setToolbar(toolbar);
        activeToolbar = toolbar;
    }

    /**
     * A profile update rebuilds navigation only while the activity is active, but it always
     * unlocks the left drawer; AppResetEvent locks it closed again.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        if (isActive()) {
            setupNavigation();
            drawerManager.setCurrentFragment(getCurrentFragment());

        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        }
    }

    public void onEvent(AppResetEvent event) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        }
    }

    /**
     * A push intent is queued as a PushActionTask and run at once if possible, then the activity's
     * intent is cleared so onResume does not see it again; the same intent is then checked for a
     * local notification action. pendingAction holds one task, so a later assignment replaces one
     * that has not yet run.
     */
    public void handleIntent(Intent intent) {
        PushMessageManager messageManager = app.getPushMessageManager();
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(messageManager.getActionKey())) {
            pendingAction = new PushActionTask(this, intent, messageManager);
            runPendingAction();
            setIntent(null);
        }
        handleNotificationIntent(intent);
    }

    public void handleNotificationIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("notification_action")) {
            pendingAction = new NotificationActionTask(this, intent);
            runPendingAction();
            setIntent(null);
        }
    }

    @Override
    protected void onResume() {
        // Rebinds the mediator to this activity and rechecks the current intent, then retries any
        // queued action, for example one queued while the session was not alive.
        super.onResume();
        app.setInForeground(true);
        fragmentMediator.setActivity(this);
        if (currentFragment != null && drawerManager != null) {
            drawerManager.setCurrentFragment(currentFragment);
        }
        app.getPushMessageManager().onActivityResumed();
        Intent intent = getIntent();
        if (intent != null) {
            handleNotificationIntent(intent);
        }
        runPendingAction();

    }

    /**
     * Runs the queued task at most once: it needs an active activity and a live session, and the
     * task is cleared after it runs; otherwise it stays queued for the next resume or intent.
     */
    private void runPendingAction() {
        if (isActive() && pendingAction != null && app.getNetworkManager().isSessionAlive()) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the tag is saved; the fragment itself is restored by the fragment manager.
        if (currentFragment != null) {
            outState.putString(fragmentTagKey, currentFragment.getTag());
        }
        super.onSaveInstanceState(outState);
    }

    protected View.OnClickListener getMenuClickListener() {
        return menuClickListener;
    }

    protected void animateToolbarAlpha(boolean visible) {
        // Visible maps to alpha 1 and hidden to alpha 0, animated over 500 ms on whichever toolbar
        // is active; ToolbarFadeListener receives the target visibility.
        float alpha = visible ? 1 : 0;
        activeToolbar.animate()
                .setDuration(animationDuration)
                .alpha(alpha)
                .setListener(new ToolbarFadeListener(this, visible))
                .start();
    }

    public void initDrawer() {
        drawerLayout = findViewById(ViewIds.activity_main_root);
        drawerLayout.setDrawerShadow(DrawableIds.main_menu_shadow, Gravity.START);
        // While logged out the left drawer is locked closed; a later ProfileUpdatedEvent unlocks
        // it.
        if (!app.getNetworkManager().isLoggedIn()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        }
        drawerLayout.setDrawerListener(new MainDrawerToggle(this, app.getFragmentMediator().getActivity(), drawerLayout, StringIds.drawer_open, StringIds.drawer_close));
        drawerLayout.setFocusableInTouchMode(false);
    }

    protected void onDrawerClosed(View view) {
        refreshActionBar();
        app.getEventBus().post(new DrawerState(drawerLayout, view));
    }

    /**
     * Both opening and closing post a DrawerState on the event bus; here one of two tasks is also
     * posted to the view's queue, chosen by whether the left drawer is visible at that moment.
     */
    protected void onDrawerOpened(View view) {
        setDefaultTitle();
        supportInvalidateOptionsMenu();
        if (drawerLayout.isDrawerVisible(Gravity.LEFT)) {
            view.post(new DrawerVisibleTask(this));
        } else {
            view.post(new DrawerCloseTask(this));
        }
        app.getEventBus().post(new DrawerState(drawerLayout, view));
    }

    protected void setDefaultTitle() {
        setTitle(getString(StringIds.app_name));
    }

    /**
     * Restores the fragment's title when a fragment is current and rebuilds the options menu;
     * called after the drawer closes and on settings, open-screen and refresh events.
     */
    protected void refreshActionBar() {
        if (currentFragment != null) {
            updateFragmentTitle();
        }
        supportInvalidateOptionsMenu();
    }

    /**
     * The title changes only while a fragment is current; with none the call does nothing, so
     * setDefaultTitle has no effect before the first fragment.
     */
    public void setTitle(String title) {
        if (currentFragment != null) {
            TitleInfo titleInfo = new TitleInfo(title);
            animationManager.animateTitle(titleInfo);
        }
    }

    protected void updateFragmentTitle() {
        TitleInfo currentTitle = null;
        // A fragment that is not attached supplies no title, and the displayed title is then left
        // unchanged.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentTitle = currentFragment.getTitleInfo();
        }
        if (currentTitle != null) {
            animationManager.animateTitle(currentTitle);
        }
    }

    /**
     * Requires initToolbar and initDrawer to have run; it is called on create when logged in, and
     * again on each profile update while the activity is active.
     */
    protected void setupNavigation() {
        drawerManager.setDrawerLayout(drawerLayout);
        toolbar.findViewById(ViewIds.menu_button).setOnClickListener(getMenuClickListener());
        if (getCurrentFragment() != null) {
            drawerManager.setCurrentFragment(getCurrentFragment());
        }
    }

    public void onEvent(ProfilePhotoEvent event) {
        if (userPhoto != null) {
            userPhoto.setProfile(app.getUserManager().getCurrentUser());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are ignored while logged out; when logged in, the profile is requested again
        // and the intent goes through the same push and notification handling as a launch.
        if (app.getNetworkManager().isLoggedIn()) {
            app.getNetworkManager().requestProfile();
            handleIntent(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onPreStart();
        // The event-bus, mediator and back-stack registrations are made before super.onStart and
        // undone in onStop; SyncEvent is registered separately through registerSticky.
        app.getEventBus().register(this, PushNotificationEvent.class, NotificationEvent.class, ContactsEvent.class, ProfilesEvent.class,
                ActivitiesEvent.class, MessagesEvent.class, SessionResetEvent.class, PaymentEvent.class, SharedState.class,
                ProfileUpdatedEvent.class, AppResetEvent.class, CurrentUserInfoReceivedEvent.class, ProfilePhotoEvent.class,
                RefreshEvent.class, SettingsChangedEvent.class, OpenScreenEvent.class, ConnectionEvent.class, FacebookPhotoEvent.class,
                LogoutEvent.class);
        app.getEventBus().registerSticky(this, SyncEvent.class);
        fragmentMediator.addCallback(mediatorListener);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        super.onStart();

        // Billing connects on every start and disconnects in onStop.
        app.getBillingManager().connect();

        if (app.getRateTheAppPopupManager().isPending()) {
            app.getRateTheAppPopupManager().show(PostPaymentAction.AFTER_PAYMENT);
        }

        app.getInAppNotifier().attach(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to both the billing manager and the payment manager.
        app.getBillingManager().handleActivityResult(requestCode, resultCode, data);
        paymentManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        // These unregistrations mirror onStart and happen before super.onStop; the in-app notifier
        // is dismissed before the stop and detached after it.
        app.getNetworkManager().unregisterAllServerActions(this);
        app.getEventBus().unregister(this);
        fragmentMediator.removeCallback(mediatorListener);
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        app.setInForeground(false);

        app.getInAppNotifier().dismiss();
        super.onStop();

        app.getBillingManager().disconnect();

        app.getInAppNotifier().detach();
    }

    public void setCurrentFragment(ContentFragment fragment) {
        currentFragment = fragment;
        // A fragment with its own toolbar takes over from the activity toolbar, which is made
        // invisible but keeps its layout space; otherwise the activity toolbar is shown and used.
        if (fragment.hasOwnToolbar()) {
            activeToolbar = fragment.getToolbar();
            toolbar.setVisibility(View.INVISIBLE);
        } else {
            activeToolbar = toolbar;
            toolbar.setVisibility(View.VISIBLE);
        }

        if (activeToolbar != null) {
            setSupportActionBar(activeToolbar);
            // From Lollipop on, the toolbar extends under the status bar: for example, an action
            // bar of 56 px and a status bar of 24 px give a height of 80 px with 24 px of top
            // padding, so the toolbar content sits below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int actionBarHeight = ScreenUtils.getActionBarHeight(this);
                int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
                activeToolbar.getLayoutParams().height = actionBarHeight + statusBarHeight;
                activeToolbar.setPadding(0, statusBarHeight, 0, 0);
            }
        }
        // The mediator is told about the change only after the action bar has been switched.
        fragmentMediator.onContentFragmentChanged(fragment);
    }

    public ContentFragment getCurrentFragment() {
        return currentFragment;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PushNotificationEvent event) {
        // Plays the alarm and shows the push data through the in-app notifier, which is attached
        // in onStart.
        app.startAlarm();
        app.getInAppNotifier().show(event.getNotificationData());
    }

    @SuppressWarnings("unused")
    public void onEvent(SharedState sharedState) {
        drawerLayout.closeDrawers();
    }

    @SuppressWarnings("unused")
    public void onEvent(SessionResetEvent sessionResetEvent) {
        app.getNetworkManager().requestProfile();
    }

    public void onEvent(NotificationEvent event) {
        // Navigates to the notification target, then posts SharedState, whose handler here closes
        // the drawers.
        fragmentMediator.navigate(event.getNotificationData(), true);
        app.getEventBus().post(new SharedState());
    }

    public void onEvent(ContactsEvent event) {
        fragmentMediator.showContacts();
    }

    public void onEvent(ProfilesEvent event) {
        fragmentMediator.showMailbox();
    }

    public void onEvent(ActivitiesEvent event) {
        fragmentMediator.showActivities();
    }

    public void onEvent(MessagesEvent event) {
        fragmentMediator.showMessages();
    }

    public void onEvent(PaymentEvent event) {
        // Requests the profile again, then shows the payment success message.
        app.getNetworkManager().requestProfile();

        getDialogManager().showMessage(null, null, app.getString(StringIds.payment_is_successful));
    }

    public void onEvent(FacebookPhotoEvent event) {
        getDialogManager().showMessage(null, null, app.getString(StringIds.facebook_upload_success));
    }

    public void onEvent(SettingsChangedEvent event) {
        refreshActionBar();
    }

    public void onEvent(OpenScreenEvent event) {
        refreshActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseViews(findViewById(ViewIds.activity_main_root));
        app.getPaymentManager().unregister(this);
    }

    /**
     * Walks the tree depth first, clearing each background's drawable callback and emptying each
     * container after its children. AdapterView subtrees are not entered, since AdapterView does
     * not support removeAllViews. For example, with a root holding two layouts of plain views: the
     * leaves lose their callbacks, then each layout is emptied, then the root.
     */
    private void releaseViews(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
        } else {
            return;
        }
        if (!(view instanceof ViewGroup) || view instanceof AdapterView) {
            return;
        }
        int childCount = ((ViewGroup) view).getChildCount();
        for (int i = 0; i < childCount; i++) {
            releaseViews(((ViewGroup) view).getChildAt(i));
        }
        ((ViewGroup) view).removeAllViews();
    }

    @SuppressWarnings("unused")
    private void onEvent(ConnectionEvent event) {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        if (isMenuOpen()) {
            drawerManager.close();
        } else if (currentFragment == null || !currentFragment.onBackPressed() && currentFragment.isAdded()) {
            super.onBackPressed();
        }
    }

    protected boolean isMenuOpen() {
        return drawerManager.isOpen();
    }

    @Override
    protected void onPreStart() {
    }

    @Override
    protected void onPostStop() {
    }

    @SuppressWarnings("unused")
    private void onEvent(RefreshEvent event) {
        refreshActionBar();
    }

    public Toolbar getActiveToolbar() {
        return activeToolbar;
    }

    @SuppressWarnings("unused")
    public void onEvent(LogoutEvent event) {
        // On logout a pending rate-the-app popup is shown, the same way as in onStart.
        if (app.getRateTheAppPopupManager().isPending()) {
            app.getRateTheAppPopupManager().show(PostPaymentAction.AFTER_PAYMENT);
        }
    }
}
