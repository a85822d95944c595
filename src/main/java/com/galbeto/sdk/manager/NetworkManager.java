/*
 * Sends the app's server requests and spreads their results. Every request goes through one
 * single-thread executor, so requests start one at a time in the order given. Finished actions
 * come back to onEvent, which first updates the session and the current user and then calls the
 * matching listener methods by reflection. Login and registration results open the session, the
 * own profile goes to the user manager, and pushed messages are fanned out one message at a time.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galbeto.sdk.BooleanResIds;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.event.AuthEvent;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.event.LogoutEvent;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.LoginData;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import tn.network.core.models.data.Photo;
import tn.network.core.models.data.ServerMessagesData;
import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.PhoenixAPI;
import tn.phoenix.api.actions.AddUserLikeAction;
import tn.phoenix.api.actions.EnableSafeModeAction;
import tn.phoenix.api.actions.FavoritesAction;
import tn.phoenix.api.actions.FunnelAction;
import tn.phoenix.api.actions.LikeOrNotGalleryAction;
import tn.phoenix.api.actions.LoginAction;
import tn.phoenix.api.actions.MarkMessagesReadAction;
import tn.phoenix.api.actions.MatchesAction;
import tn.phoenix.api.actions.MessagesAction;
import tn.phoenix.api.actions.MessengerAction;
import tn.phoenix.api.actions.NotificationSubscriptionsAction;
import tn.phoenix.api.actions.PassUserAction;
import tn.phoenix.api.actions.PaymentPageVisitAction;
import tn.phoenix.api.actions.ProfileAction;
import tn.phoenix.api.actions.RegistrationAction;
import tn.phoenix.api.actions.RemovePhotoAction;
import tn.phoenix.api.actions.RetrievePasswordAction;
import tn.phoenix.api.actions.SearchAction;
import tn.phoenix.api.actions.ServerAction;
import tn.phoenix.api.actions.ServerMessagesAction;
import tn.phoenix.api.actions.SetMainPhotoAction;
import tn.phoenix.api.actions.ShownProfilesAction;
import tn.phoenix.api.actions.UnreadCountAction;
import tn.phoenix.api.actions.WhoLikedMeAction;
import tn.phoenix.api.actions.inappbilling.SendPurchaseOrderAction;
import tn.phoenix.api.actions.payapi.ContactInfoAction;
import tn.phoenix.api.actions.payapi.GWStocksAction;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;
import tn.phoenix.api.actions.rpc.DeleteConversationAction;
import tn.phoenix.api.actions.rpc.SendMailAction;
import tn.phoenix.api.actions.rpc.SendPhotoMessageAction;
import tn.phoenix.api.actions.rpc.SendStickerMessageAction;
import tn.phoenix.api.actions.rpc.chatrooms.RoomVCardRequestAction;

/**
 * The app's link to its API server. Requests go out as server actions through PhoenixAPI; every
 * finished action comes back on the event bus, and is handed to the registered listeners: to their
 * onServerAction(X) methods (registerServerActions) and onRPCAction(X) methods (registerRPCActions)
 * whose parameter fits the action, whatever their visibility. What the server pushes (new mail, read
 * receipts) goes to the onRPCAction methods of those listeners and of the registerServerMessages
 * ones. Login and registration results open the session; the own profile goes to the UserManager.
 */
public class NetworkManager {

    /**
     * Listener methods are found by these names at run time, so a listener method renamed
     * elsewhere silently stops receiving results.
     */
    private static final String TAG = "NetworkManager";
    private static final String SERVER_ACTION_METHOD = "onServerAction";
    private static final String RPC_ACTION_METHOD = "onRPCAction";

    /**
     * One shared instance, made on the first getInstance call.
     */
    private static NetworkManager instance;

    final PhoenixAPI api;
    final PreferenceStore preferences;
    final DatingApplication app;
    final boolean isGayApp;
    boolean versionChecked;
    boolean versionCheckPending;

    /**
     * The one session object; only this class flips its flag, which is volatile because it is set
     * by the event handlers and logout and read from any thread.
     */
    private final Session session = new Session();
    /**
     * A single worker thread: requests start one after another in the order they were handed over,
     * so a login queued before a profile request starts first.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write lists give each iteration a snapshot, so listeners can register or unregister
     * while a result is being delivered, and the removal loop in unregisterAllServerActions can
     * delete entries as it iterates.
     */
    private final List<Registration> serverListeners = new CopyOnWriteArrayList<>();
    private final List<Object> rpcListeners = new CopyOnWriteArrayList<>();
    private final List<Object> messageListeners = new CopyOnWriteArrayList<>();
    private OkHttpClient httpClient;
    /**
     * The last ContactInfoAction handed to executeAsync, kept until that same object comes back.
     */
    private ContactInfoAction pendingContactInfoRequest;

    protected NetworkManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        preferences = app.getAppPreferences();
        isGayApp = app.getResources().getBoolean(BooleanResIds.IsGayApp);
        api = new PhoenixAPI.Builder(app)
                .setServerUrl(app.getServerSettings().serverUrl)
                .setDebug(Logger.isDebug())
                .setTimeout(30000)
                .create();
        // From here on, onEvent receives every finished ServerAction for the lifetime of the
        // instance; nothing in this class unregisters it.
        EventBus.getDefault().register(this);
        app.addListener(new VersionCheckResetListener(this));
    }

    /**
     * Synchronized so two threads cannot make two instances; the context is used only on the first
     * call, and later ones are ignored.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    /**
     * The server session: alive from a successful login or registration on.
     */
    public static class Session {

        private volatile boolean alive;

        public boolean isAlive() {
            return alive;
        }
    }

    public Session getSession() {
        return session;
    }

    public boolean isLoggedIn() {
        return session.isAlive();
    }

    public boolean isSessionAlive() {
        return session.isAlive();
    }

    /**
     * Sends the action from the request thread; its result comes back on the event bus.
     */
    public void executeAsync(ServerAction action) {
        // Recorded before the request is queued, so getPendingContactInfoRequest returns it as
        // soon as this call returns.
        if (action instanceof ContactInfoAction) {
            pendingContactInfoRequest = (ContactInfoAction) action;
        }
        executor.execute(new ServerActionRunnable(this, action));
    }

    // ---- listeners

    /**
     * The listener's onServerAction methods receive the finished actions; with action types
     * given, only actions of those types.
     */
    public void registerServerActions(Object listener, Class<?>... actionTypes) {
        // Any earlier registration of the same listener is dropped first, so types are replaced,
        // not merged: register(x, A) followed by register(x, B) leaves x hearing only B.
        unregisterAllServerActions(listener);
        serverListeners.add(new Registration(listener, actionTypes));
    }

    public void unregisterAllServerActions(Object listener) {
        for (Registration registration : serverListeners) {
            // Matches by identity, so an equal but different object stays registered.
            if (registration.listener == listener) {
                serverListeners.remove(registration);
            }
        }
    }

    /**
     * The listener's onRPCAction methods receive the finished RPC actions.
     */
    public void registerRPCActions(Object listener) {
        // The contains check keeps one entry per listener, so each result reaches it only once
        // from this list.
        if (!rpcListeners.contains(listener)) {
            rpcListeners.add(listener);
        }
    }

    public void unregisterRPCActions(Object listener) {
        rpcListeners.remove(listener);
    }

    /**
     * The listener's onRPCAction methods receive what the server pushes.
     */
    public void registerServerMessages(Object listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * Every finished action, posted by PhoenixAPI on the main thread.
     */
    public void onEvent(ServerAction action) {
        // Cleared only when the returning action is the very one last sent; an older request that
        // comes back after a newer one was queued leaves the newer one pending.
        if (action instanceof ContactInfoAction && action == pendingContactInfoRequest) {
            pendingContactInfoRequest = null;
        }
        // The manager's own handling runs before the listeners are called, so they already see the
        // updated session and current user.
        if (action instanceof LoginAction || action instanceof RegistrationAction) {
            // Both start from a cleared session, so only a success opens it again.
            if (action.isSuccess()) {
                onAuthorized(action);
            } else {
                // A failed login or registration closes the session, even if one was open before.
                session.alive = false;
            }
        } else if (action instanceof ProfileAction && action.isSuccess()) {
            onProfileReceived((ProfileAction) action);
        } else if (action instanceof ServerMessagesAction && action.isSuccess()) {
            onServerMessages(((ServerMessagesAction) action).getResponse().getData());
        }
        // Every finished action goes to each registration whose types fit, then to every RPC
        // listener whatever its type; invoke still calls only methods whose parameter fits the
        // action.
        for (Registration registration : serverListeners) {
            if (registration.accepts(action)) {
                invoke(registration.listener, SERVER_ACTION_METHOD, action);
            }
        }
        for (Object listener : rpcListeners) {
            invoke(listener, RPC_ACTION_METHOD, action);
        }
    }

    /**
     * Each pushed message, mail before receipts, to every message and RPC listener once.
     */
    private void onServerMessages(ServerMessagesData data) {
        // A LinkedHashSet keeps registration order, message listeners first, and calls a listener
        // found in both lists only once per message.
        Set<Object> listeners = new LinkedHashSet<>(messageListeners);
        listeners.addAll(rpcListeners);
        // Both lists must be non-null, because the ArrayList copy constructor throws on null. All
        // mail comes before all read receipts, and each message reaches every listener before the
        // next one goes out.
        List<Object> messages = new ArrayList<Object>(data.getMails());
        messages.addAll(data.getReadMessages());
        for (Object message : messages) {
            for (Object listener : listeners) {
                invoke(listener, RPC_ACTION_METHOD, message);
            }
        }
    }

    private void onAuthorized(ServerAction action) {
        // Set before AuthEvent is posted, so any handler of that event that sends requests finds
        // the session open.
        session.alive = true;
        // The response data of both login and registration is cast to Profile.
        Profile profile = (Profile) action.getResponse().getData();
        if (action.getTag() instanceof LoginData) {
            LoginData data = (LoginData) action.getTag();
            // The email or phone is stored when given, otherwise the login name; a tag of any
            // other type leaves the stored login as it was.
            preferences.setLogin(data.getEmailOrPhone() != null ? data.getEmailOrPhone() : data.getLogin());
        }
        // True after a registration, and reset to false by every successful login.
        preferences.setAfterRegistration(action instanceof RegistrationAction);
        app.getEventBus().post(new AuthEvent());
        onCurrentUserReceived(profile);
    }

    private void onProfileReceived(ProfileAction action) {
        Profile profile = action.getResponse().getData();
        // The own profile replaces the current user and fires the update events; any other profile
        // is only stored with the user manager.
        if (action.isOwnProfileRequest()) {
            onCurrentUserReceived(profile);
        } else {
            app.getUserManager().putProfile(profile);
        }
    }

    private void onCurrentUserReceived(Profile profile) {
        // The user is set before the events go out, so their handlers read the new profile.
        app.getUserManager().setCurrentUser(profile);
        app.getEventBus().post(new ProfileUpdatedEvent());
        app.getEventBus().post(new CurrentUserInfoReceivedEvent());
    }

    /**
     * Calls the listener's one-argument methods of that name whose parameter fits the result, each
     * parameter type once, the most derived declaration first.
     */
    private static void invoke(Object listener, String methodName, Object result) {
        // Records the parameter types already served, so a method declared lower in the hierarchy
        // hides a superclass method with the same parameter type, and only the most derived one
        // runs.
        Set<Class<?>> called = new HashSet<>();
        // Only the superclass chain is searched, not interfaces, so a default method on an
        // interface is never called.
        for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                // Example: a listener with onServerAction(ServerAction) and
                // onServerAction(LoginAction) gets both calls for a LoginAction, one per parameter
                // type, but only the first for a ProfileAction. Bridge methods are skipped so that
                // a generic override does not run twice.
                if (method.getName().equals(methodName) && parameters.length == 1 && !method.isBridge()
                        && parameters[0].isInstance(result) && called.add(parameters[0])) {
                    try {
                        // Needed because listener methods may be private or package-private.
                        method.setAccessible(true);
                        method.invoke(listener, result);
                    } catch (IllegalAccessException e) {
                        // The failure is logged and the loop goes on with the next method.
                        Logger.logException(e);
                    } catch (InvocationTargetException e) {
                        // One failing listener does not keep the result from the others.
                        Logger.logException(e.getCause());
                    }
                }
            }
        }
    }

    /**
     * One listener together with the action types it asked for.
     */
    private static final class Registration {

        final Object listener;
        final List<Class<?>> actionTypes;

        Registration(Object listener, Class<?>[] actionTypes) {
            this.listener = listener;
            // Wraps the varargs array; with no types given the list is empty.
            this.actionTypes = Arrays.asList(actionTypes);
        }

        boolean accepts(Object action) {
            // No types means every action is accepted.
            if (actionTypes.isEmpty()) {
                return true;
            }
            for (Class<?> type : actionTypes) {
                // isInstance also accepts subclasses of a registered type.
                if (type.isInstance(action)) {
                    return true;
                }
            }
            return false;
        }
    }

    // ---- connection

    public boolean isConnected() {
        // A null NetworkInfo, from no active network or no connectivity service, counts as not
        // connected.
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * RPC actions need the network and a live session.
     */
    public boolean isRpcConnected() {
        return isConnected() && session.isAlive();
    }

    public boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A connection over another network type, such as mobile data, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Refreshes the session state: the own profile is requested again when logged in.
     */
    public void connect() {
        // When logged out, nothing is sent.
        if (isLoggedIn()) {
            requestProfile();
        }
    }

    public void onAppForeground() {
        // Unlike connect, this requests the own profile whether or not the session is alive.
        requestProfile();
    }

    /**
     * Requests go out over HTTP only when made, so nothing stays open in the background.
     */
    public void onAppBackground() {
    }

    public synchronized OkHttpClient getHttpClient() {
        // One client, made lazily and shared by every caller; synchronized so that concurrent
        // first calls do not make two.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /**
     * The contact info request in flight, or null.
     */
    public ContactInfoAction getPendingContactInfoRequest() {
        return pendingContactInfoRequest;
    }

    // ---- account

    public void login(LoginData data) {
        // Runs on the same request thread, so a login waits behind requests already queued.
        executor.execute(new LoginRunnable(this, data));
    }

    /**
     * Ends the session on this device; the screens and managers drop to the logged-out state.
     */
    public void logout() {
        // The API's session is cleared and the flag dropped before the events go out, so their
        // handlers see the logged-out state. Listener registrations and the pending contact info
        // request stay as they were.
        api.clearSession();
        session.alive = false;
        app.getEventBus().post(new LogoutEvent());
        app.getEventBus().post(new AppResetEvent());
    }

    public void registration(RegistrationData data) {
        executor.execute(new RegistrationRunnable(this, data));
    }

    public void registerByCode() {
        executor.execute(new RegistrationByCodeRunnable(this));
    }

    public void registerByCode(Gender gender) {
        executor.execute(new RegistrationWithGenderRunnable(this, gender));
    }

    public void registerByCode(long birthdayMillis, Gender gender) {
        executor.execute(new RegistrationWithBirthdayRunnable(this, birthdayMillis, gender));
    }

    public void registerWithFacebook() {
        executor.execute(new FacebookRegistrationRunnable(this));
    }

    public void retrievePassword(String email) {
        executeAsync(new RetrievePasswordAction(email));
    }

    public void requestTrackInstallWithoutReferrer() {
        executor.execute(new InstallTrackRunnable());
    }

    public void changeScreenname(String screenName) {
        executeAsync(new FunnelAction(screenName));
    }

    public void enableSafeMode() {
        executeAsync(new EnableSafeModeAction());
    }

    // ---- profiles

    /**
     * The own profile.
     */
    public void requestProfile() {
        executeAsync(new ProfileAction());
    }

    /**
     * Another member's profile; the caller's name travels as the tag.
     */
    public void requestProfile(String userId, String caller) {
        ProfileAction action = new ProfileAction(userId);
        // The tag stays on the action object that comes back as the result, so a listener can tell
        // which caller asked.
        action.setTag(caller);
        executeAsync(action);
    }

    /**
     * What the server has pushed since the last time: the answer goes to the listeners.
     */
    public void requestServerMessages() {
        executeAsync(new ServerMessagesAction());
    }

    public void requestVCards(List<String> userIds) {
        executeAsync(new RoomVCardRequestAction(userIds));
    }

    public void removePhoto(Photo photo) {
        executeAsync(new RemovePhotoAction(photo));
    }

    public void setMainPhoto(Photo photo) {
        executeAsync(new SetMainPhotoAction(photo));
    }

    public void saveNotificationSubscriptions(NotificationSubscriptionsData data) {
        executeAsync(new NotificationSubscriptionsAction(data));
    }

    // ---- search, likes, matches

    /**
     * The next page of results for the criteria; the criteria travel as the tag.
     */
    public void searchWithDefaults(SearchData data) {
        SearchManager searchManager = app.getSearchManager();
        // The search manager's current profile count and page size are read at call time, so the
        // request depends on how many profiles it holds when this runs.
        SearchAction action = new SearchAction(data.getGender(), data.getStartAge(), data.getEndAge(),
                data.getLocation(), data.getCountryCode(), data.getDistance(), data.isOnline(), data.isOnlyNew(),
                searchManager.getProfileCount(), searchManager.getPageSize());
        // The criteria ride as the tag, so the result handler can tell which criteria the page
        // belongs to.
        action.setTag(data);
        executeAsync(action);
    }

    public void sendShownProfiles(List<Profile> profiles) {
        // Ids keep the profiles' order, and the list is sized up front.
        List<String> ids = new ArrayList<>(profiles.size());
        for (Profile profile : profiles) {
            ids.add(profile.getId());
        }
        executeAsync(new ShownProfilesAction(ids));
    }

    public void requestFavorites() {
        executeAsync(new FavoritesAction());
    }

    public void requestMatches() {
        executeAsync(new MatchesAction());
    }

    public void requestWhoLikedMe(int offset) {
        executeAsync(new WhoLikedMeAction(offset));
    }

    public void requestLikeOrNotGallery() {
        // The false and true flags are the only difference between the two gallery requests.
        executeAsync(new LikeOrNotGalleryAction(false));
    }

    public void requestImprovedLikeOrNotGallery() {
        executeAsync(new LikeOrNotGalleryAction(true));
    }

    public void addUserLike(String userId) {
        executeAsync(new AddUserLikeAction(userId));
    }

    public void passUser(String userId) {
        executeAsync(new PassUserAction(userId));
    }

    // ---- messages

    public void requestMessengerPage(int page) {
        executeAsync(new MessengerAction(page));
    }

    /**
     * The first page of the conversation list.
     */
    public void requestConversations() {
        requestMessengerPage(0);
    }

    public void requestMessages(String userId, int offset) {
        executeAsync(new MessagesAction(userId, offset));
    }

    public void markMessagesRead(String userId) {
        executeAsync(new MarkMessagesReadAction(userId));
    }

    public void requestUnreadCount(String userId) {
        executeAsync(new UnreadCountAction(userId));
    }

    public void deleteConversations(List<String> userIds) {
        executeAsync(new DeleteConversationAction(userIds));
    }

    /**
     * Each send carries its message as the tag.
     */
    public void sendMail(MailMessage message) {
        // The action carries only the recipient and body; the message object rides as the tag so
        // the result can be matched back to it.
        SendMailAction action = new SendMailAction(message.getRecipientId(), message.getBody());
        action.setTag(message);
        executeAsync(action);
    }

    public void sendStickerMessage(MailMessage message) {
        SendStickerMessageAction action = new SendStickerMessageAction(message.getRecipientId(), message.getBody());
        action.setTag(message);
        executeAsync(action);
    }

    public void sendPhotoMessage(ImageMailMessage message) {
        SendPhotoMessageAction action = new SendPhotoMessageAction(message.getRecipientId(), message.getBody());
        action.setTag(message);
        executeAsync(action);
    }

    // ---- payment

    public void requestPaymentZones() {
        executeAsync(new PaymentZoneAction());
    }

    public void sendPaymentPageVisit(String via, String userId) {
        executeAsync(new PaymentPageVisitAction(via, userId));
    }

    public void requestGoogleWalletStocks() {
        executeAsync(new GWStocksAction());
    }

    public void sendPurchaseOrder(String purchaseData, String signatureData) {
        executeAsync(new SendPurchaseOrderAction(purchaseData, signatureData));
    }
}
