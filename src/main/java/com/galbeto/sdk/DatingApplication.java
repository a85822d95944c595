/*
 * Acts as the app-wide holder of manager objects and runs the app's startup sequence. onCreate
 * sets up the Facebook SDK, logging, crash reporting for live-server builds and the event bus. It
 * then builds the eager managers in a fixed order through protected create methods that subclasses
 * may override. Other managers are created lazily in their getters or fetched from getInstance
 * singletons. setInForeground switches the service alarm between a one-minute exact schedule and a
 * four-hour inexact one, updates the launcher badge and tells registered AppStateListeners. An
 * AppResetEvent from the bus cancels the alarm.
 */
package com.galbeto.sdk;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.crashlytics.android.Crashlytics;
import com.galbeto.sdk.database.DatabaseManager;
import com.galbeto.sdk.event.AppResetEvent;
import com.galbeto.sdk.listener.AppStateListener;
import com.galbeto.sdk.manager.AiManager;
import com.galbeto.sdk.manager.AnalyticsManager;
import com.galbeto.sdk.manager.AnimationManager;
import com.galbeto.sdk.manager.AskForManager;
import com.galbeto.sdk.manager.BillingManager;
import com.galbeto.sdk.manager.BrManager;
import com.galbeto.sdk.manager.ChatManager;
import com.galbeto.sdk.manager.DrawerManager;
import com.galbeto.sdk.manager.FacebookManager;
import com.galbeto.sdk.manager.FlirtCastManager;
import com.galbeto.sdk.manager.InAppNotifier;
import com.galbeto.sdk.manager.MailManager;
import com.galbeto.sdk.manager.MatchesManager;
import com.galbeto.sdk.manager.MenuManager;
import com.galbeto.sdk.manager.NetworkManager;
import com.galbeto.sdk.manager.NotificationManager;
import com.galbeto.sdk.manager.PaymentManager;
import com.galbeto.sdk.manager.PreferenceStore;
import com.galbeto.sdk.manager.PushMessageManager;
import com.galbeto.sdk.manager.RateTheAppPopupManager;
import com.galbeto.sdk.manager.ResourceManager;
import com.galbeto.sdk.manager.SearchManager;
import com.galbeto.sdk.manager.TrackingManager;
import com.galbeto.sdk.manager.TutorialHelper;
import com.galbeto.sdk.manager.TutorialManager;
import com.galbeto.sdk.manager.UserManager;
import com.galbeto.sdk.manager.VisitorsManager;
import com.galbeto.sdk.manager.WhoLikedMeManager;
import com.galbeto.sdk.manager.WinkManager;
import com.galbeto.sdk.mvp.PresenterFactory;
import com.galbeto.sdk.receiver.ADBReceiver;
import com.galbeto.sdk.remarketing.RemarketingManager;
import com.galbeto.sdk.service.ActivityService;
import com.galbeto.sdk.session.SessionManager;
import com.galbeto.sdk.settings.ServerSettings;
import com.galbeto.sdk.ui.ActivityMediator;
import com.galbeto.sdk.ui.DialogManager;
import com.galbeto.sdk.ui.FragmentMediator;
import com.galbeto.sdk.ui.ListItemFactory;
import com.galbeto.sdk.ui.UiManager;
import com.galbeto.sdk.ui.adapter.AdapterFactory;
import com.galbeto.sdk.util.DateFormatter;
import com.galbeto.sdk.util.IdGenerator;
import com.galbeto.sdk.util.Logger;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import de.greenrobot.event.EventBus;

import io.fabric.sdk.android.Fabric;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DatingApplication extends Application
{
	private MenuManager menuManager;
	private AnalyticsManager analyticsManager;
	private SessionManager sessionManager;
	private PushMessageManager pushMessageManager;

	/**
	 * Holds the default bus instance; onCreate registers this object on it for AppResetEvent only.
	 */
	private EventBus eventBus;

	/**
	 * Do not access directly. Use getter instead. So you can always have access to singleton instance
	 * of this manager
	 */
	protected DatabaseManager databaseManager;

    /**
     * Do not access directly. Use getter instead. So you can always have access to singleton instance
     * of this manager
     */
	protected NotificationManager notificationManager;

	/**
	 * Assigned in onCreate; startAlarm, startInexactAlarm and onEvent all use it, so they must not
	 * run before onCreate.
	 */
	protected AlarmManager alarmManager;

	/**
	 * Protected and only created in onCreate when still null, so a subclass that assigns it before
	 * then keeps its own instance.
	 */
	protected FragmentMediator fragmentMediator;
	private ResourceManager resourceManager;

	private WinkManager winkManager;
	private VisitorsManager visitorsManager;
	private MatchesManager matchesManager;
	private WhoLikedMeManager whoLikedMeManager;

	private FlirtCastManager flirtCastManager;
    private SearchManager searchManager;

	private UiManager uiManager;
	
	private TrackingManager trackingManager;
	
	/**
	 * Built on first call to getLeftMenuManager; the base createLeftMenuManager throws, so every
	 * subclass has to supply one.
	 */
	private DrawerManager leftMenuManager;

	private PaymentManager paymentManager;

    private AskForManager askForManager;

	private RateTheAppPopupManager rateTheAppPopupManager;

	private AnimationManager animationManager;

	private ListItemFactory uiHelper;

	private BillingManager billingManager;

	private ActivityMediator activityMediator;

	/**
	 * Do not access directly. Use {@link #getFacebookManager()} to access to singleton instance
	 */
	private FacebookManager facebookManager;

    private TutorialHelper tutorialHelper;

    private InAppNotifier inAppNotifier;

    private AdapterFactory adapterFactory;

    private PresenterFactory presenterFactory;

	/**
	 * Changed only through setInForeground, which acts on transitions, so it always reflects the
	 * last state that listeners were told about.
	 */
	protected boolean inForeground = false;

    /**
     * Independent of inForeground; nothing in this class reads it except isPaused.
     */
    private boolean paused = false;

	/**
	 * A copy-on-write list lets listeners be added while setInForeground is iterating, because the
	 * loop walks a snapshot. Adding the same listener twice makes it notified twice.
	 */
	protected List<AppStateListener> listeners =
        new CopyOnWriteArrayList<AppStateListener>();

	@Override
	public void onCreate()
	{
		super.onCreate();

		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		// Debug logging is on exactly when the configured server is not the live one;
		// Logger.isDebug below then decides whether crash reporting starts.
		Logger.init(this, !isLiveServer());

        if (!Logger.isDebug()) {
            Fabric.with(this, new Crashlytics());
        }

		eventBus = EventBus.getDefault();

		// Eager managers are built in this order and receive this application; a getter for an
		// eager manager returns null until its line has run, so a constructor here must not depend
		// on one created later.
		trackingManager = createTrackingManager();

		alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);

		createDatabaseManager();

		resourceManager = createResourceManager();

		winkManager = new WinkManager(this);
		visitorsManager = new VisitorsManager(this);
		matchesManager = new MatchesManager(this);
		whoLikedMeManager = new WhoLikedMeManager(this);

        createNotificationManager();

        flirtCastManager = createFlirtCastManager();

		rateTheAppPopupManager = createRateTheAppPopupManager();

		if(fragmentMediator == null)
		{
			fragmentMediator = createFragmentMediator();
		}

        searchManager = createSearchManager();

		paymentManager = createPaymentManager();

        uiHelper = createUiHelper();

		// Registration is limited to AppResetEvent, which is delivered to onEvent.
		eventBus.register(this, AppResetEvent.class);

		sessionManager = createSessionManager();

		registerAdbReceiver();

		pushMessageManager = createPushMessageManager();

		// Runs last, after every eager manager exists.
		getAppPreferences().onAppCreated();
	}

	/**
	 * Protected factory hooks like this one let an app subclass swap in its own manager type while
	 * keeping the creation order in onCreate.
	 */
	protected SessionManager createSessionManager()
	{
		return new SessionManager(this);
	}

	public SessionManager getSessionManager()
	{
		return sessionManager;
	}

	protected FlirtCastManager createFlirtCastManager()
	{
		return new FlirtCastManager(this);
	}

	protected ResourceManager createResourceManager()
	{
		return new ResourceManager(this);
	}

	protected FragmentMediator createFragmentMediator()
	{
		return new FragmentMediator(this);
	}

    protected void createNotificationManager()
    {
        notificationManager = new NotificationManager(this);
    }

	protected void createDatabaseManager()
	{
		databaseManager = new DatabaseManager(this);
	}

	@SuppressWarnings("unused")
	public void onEvent(AppResetEvent event)
	{
		// Builds an equivalent PendingIntent to match the alarm that startAlarm or
		// startInexactAlarm scheduled, so the service stops being triggered after a reset.
		alarmManager.cancel(getServicePendingIntent());
	}

	public void startAlarm()
	{
		// The first trigger is immediate and then repeats every 60000 ms, one minute, measured on
		// the elapsed-realtime clock without waking the device.
		alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime(),
            60000,
            getServicePendingIntent()
        );
	}

	public void startInexactAlarm()
	{
		// The first trigger is four hours from now and then roughly every four hours; the inexact
		// variant lets the system batch it with other alarms.
		alarmManager.setInexactRepeating(
			AlarmManager.ELAPSED_REALTIME,
			SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR * 4,
			AlarmManager.INTERVAL_HOUR * 4,
			getServicePendingIntent()
		);
	}

	/**
	 * Both alarm schedules and the reset cancel get their intent here, so they all target the
	 * service from getServiceClass with the startFromApp extra set to true.
	 */
	private PendingIntent getServicePendingIntent()
	{
		Intent intent = new Intent(this, getServiceClass());
		intent.putExtra("startFromApp", true);

		// FLAG_CANCEL_CURRENT drops any existing matching PendingIntent and creates a fresh one,
		// so the extras it carries are always the ones set above.
		return PendingIntent.getService(this, 12345, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Subclasses can override this to have the alarms start a different service.
	 */
	protected Class getServiceClass()
	{
		return ActivityService.class;
	}

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
	 * Get the information whenever the app is currently in foreground
	 *
	 * @return boolean
	 */
	public boolean isInForeground()
	{
		return inForeground;
	}

	/**
	 * Set informations about which screen (inside/outside) is actual
	 *
	 * @param isInForeground
	 */
	public void setInForeground(boolean isInForeground)
	{
		// Repeating the current value does nothing, so alarms are not rescheduled and listeners
		// are not re-notified.
		if (inForeground != isInForeground)
		{
			inForeground = isInForeground;

            if (isInForeground)
            {
				// On entering the foreground the network manager is told only for a logged-in
				// user, while the one-minute alarm and badge clearing always happen.
				if (getNetworkManager().isLoggedIn()) {
					getNetworkManager().onAppForeground();
				}
                startAlarm();

                clearBadge();
            }
            else
            {
				// On leaving, the four-hour alarm and the background call always happen; the badge
				// is only recomputed for a logged-in user.
				startInexactAlarm();
                getNetworkManager().onAppBackground();

                if (getNetworkManager().isLoggedIn()) {
                    updateBadgeCount();
                }
            }

            // Listeners run after the alarm and badge work, receiving the new state.
            for(AppStateListener listener : listeners)
            {
                listener.onAppStateChanged(isInForeground);
            }
		}
	}

	public void clearBadge()
	{
		ShortcutBadger.removeCount(this);
	}

    public void updateBadgeCount() {
        // The badge is set only when activity counters exist and the user is logged in. Its total
        // is the unread mail counter plus the current notification count, so 3 mails and 2
        // notifications give 5.
        if (getUserManager().getCurrentUser().getActivityCounters() != null && getUserManager().isLoggedIn()) {
            int total = getUserManager().getCurrentUser().getActivityCounters().mail +
                    getNotificationManager().getNotifications().size();

            ShortcutBadger.applyCount(getApplicationContext(), total);
        }
    }

	public EventBus getEventBus()
	{
		return eventBus;
	}

	public void addListener(AppStateListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Fetched from the PreferenceStore singleton on every call rather than cached in a field.
	 */
	public PreferenceStore getAppPreferences()
	{
		return PreferenceStore.getInstance(this);
	}

	public DateFormatter getDateFormatter()
	{
		return DateFormatter.getInstance();
	}

	public FlirtCastManager getFlirtCastManagerInstance()
	{
		return flirtCastManager;
	}

	public final DatabaseManager getDatabaseManager()
	{
		return databaseManager;
	}

	/**
	 * Lazily created and final, so callers always go through this getter; subclasses customise
	 * only through createFacebookManager.
	 */
	public final FacebookManager getFacebookManager()
	{
		if(facebookManager == null)
		{
			facebookManager = createFacebookManager();
		}

		return facebookManager;
	}

	protected FacebookManager createFacebookManager()
	{
		return new FacebookManager(this);
	}

    public AiManager getAiManager() {
        return AiManager.getInstance(this);
    }

    public MailManager getMailManager() {
        return MailManager.getInstance(this);
    }

	public NetworkManager getNetworkManager() {
		return NetworkManager.getInstance(this);
	}

	public ResourceManager getResourceManager()
	{
		return resourceManager;
	}

	public final PaymentManager getPaymentManager()
	{
		return paymentManager;
	}

	public final NotificationManager getNotificationManager()
	{
		return notificationManager;
	}

	public WinkManager getWinkManager()
	{
		return winkManager;
	}
	
	public VisitorsManager getVisitorsManager()
	{
		return visitorsManager;
	}
	
	public MatchesManager getMatchesManager()
	{
		return matchesManager;
	}
	
	public WhoLikedMeManager getWhoLikedMeManager()
	{
		return whoLikedMeManager;
	}
	
	public ServerSettings getServerSettings()
	{
		return ServerSettings.getInstance(this);
	}
	
	public UserManager getUserManager()
	{
		return UserManager.getInstance(this);
	}

	public final TrackingManager getTrackingManager()
	{
		return trackingManager;
	}

	protected TrackingManager createTrackingManager()
	{
		return new TrackingManager(this);
	}


	public final PushMessageManager getPushMessageManager()
	{
		return pushMessageManager;
	}

	protected PushMessageManager createPushMessageManager()
	{
		return new PushMessageManager(this);
	}

	public AlarmManager getAlarmManager()
	{
		return alarmManager;
	}

	public final FragmentMediator getFragmentMediator()
	{
		return fragmentMediator;
	}

    public SearchManager getSearchManager() {
        return searchManager;
    }

	public final DrawerManager getLeftMenuManager()
	{
		if(leftMenuManager == null)
		{
			leftMenuManager = createLeftMenuManager();
		}

		return leftMenuManager;
	}

    /**
     * Created lazily on first access; unlike most managers here it has no create hook to override.
     */
    public final MenuManager getMenuManager()
    {
        if(menuManager == null)
        {
            menuManager = new MenuManager(this);
        }

        return menuManager;
    }

	protected DrawerManager createLeftMenuManager()
	{
		// Reached only when a subclass does not override it and getLeftMenuManager is called.
		throw new IllegalStateException("You have to create left menu manager for each application");
	}

    public BrManager getBrManager() {
        return BrManager.getInstance(this);
    }

	public ChatManager getChatManager() {
		return ChatManager.getInstance(this);
	}

	public RemarketingManager getRemarketingManager() {
		return RemarketingManager.getInstance(this);
	}

	public DialogManager getDialogManager() {
		return DialogManager.getInstance(this);
	}

	public final AnimationManager getAnimationManager() {
		if(animationManager == null) {
			animationManager = createAnimationManager();
		}

		return animationManager;
	}

	protected AnimationManager createAnimationManager() {
		return new AnimationManager(this);
	}

	protected PaymentManager createPaymentManager() {
		return new PaymentManager(this);
	}

	protected SearchManager createSearchManager() {
		return new SearchManager(this);
	}

	protected RateTheAppPopupManager createRateTheAppPopupManager() {
		return new RateTheAppPopupManager(this);
	}

    public AskForManager getAskForManager() {

		if(askForManager == null) {
			askForManager = new AskForManager(this);
		}

		return askForManager;
	}

	public RateTheAppPopupManager getRateTheAppPopupManager() {
		return rateTheAppPopupManager;
	}

	public TutorialManager getTutorialManager() {
		return TutorialManager.getInstance(this);
	}

	public UiManager getUiManager() {
		if(uiManager == null) {
			uiManager = createUiManager();
		}

		return uiManager;
	}

	public final AnalyticsManager getAnalyticsManager()
	{
		if(analyticsManager == null)
		{
			analyticsManager = createAnalyticsManager();
		}

		return analyticsManager;
	}
	
	protected AnalyticsManager createAnalyticsManager()
	{
		return new AnalyticsManager(this);
	}

	protected UiManager createUiManager() {
		return new UiManager(this);
	}

	protected ListItemFactory createUiHelper() {
		return new ListItemFactory(this);
	}

    public ListItemFactory getUiHelper() {
        return uiHelper;
    }

	public boolean isLiveServer()
	{
		// Compares the configured server URL with the live URL string resource; onCreate relies on
		// this to choose debug logging.
		return getServerSettings().serverUrl.equals(getString(StringIds.server_url_live));
	}

	public BillingManager getBillingManager()
	{
		if(billingManager == null)
		{
			billingManager = new BillingManager(this);
		}

		return billingManager;
	}

	private void registerAdbReceiver()
	{
		// Registers an ADBReceiver for these six actions from the application context, so it stays
		// registered for the life of the process.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galbeto.sdk.CHANGE_IP_ADDRESS");
		filter.addAction("com.galbeto.sdk.SHOW_SCREEN");
		filter.addAction("com.galbeto.sdk.SHOW_USER");
		filter.addAction("com.galbeto.sdk.FILL_FAKE_DATA");
		filter.addAction("com.galbeto.sdk.TEST_PAYMENT_MODE");
		filter.addAction("com.galbeto.sdk.ACTION_BLOCK_INCOMING");
		registerReceiver(new ADBReceiver(this), filter);
	}

	public ActivityMediator getActivityMediator()
	{
		if(this.activityMediator == null)
		{
			this.activityMediator = new ActivityMediator(this);
		}

		return this.activityMediator;
	}

    public String getMarketPrefix()
    {
        // The is_amazon_build flag picks the store prefix, and the package name is appended to
        // form the store link.
        return getResources().getBoolean(BooleanResIds.is_amazon_build) ?
                getString(StringIds.amazon_market_prefix)+getPackageName() :
                getString(StringIds.google_market_prefix)+getPackageName();
    }

    public TutorialHelper getTutorialHelper()
    {
        if(this.tutorialHelper == null)
        {
            this.tutorialHelper = new TutorialHelper(this);
        }

        return this.tutorialHelper;
    }

    public InAppNotifier getInAppNotifier()
    {
        if(this.inAppNotifier == null)
        {
            this.inAppNotifier = new InAppNotifier();
        }

        return this.inAppNotifier;
    }

    public AdapterFactory getAdapterFactory()
    {
        if(this.adapterFactory == null)
        {
            this.adapterFactory = new AdapterFactory(this);
        }

        return this.adapterFactory;
    }

    public PresenterFactory getPresenterFactory()
    {
        if(this.presenterFactory == null)
        {
            this.presenterFactory = new PresenterFactory(this);
        }

        return this.presenterFactory;
    }

    /*
        Returns the installation id, generating and storing one on first use
    */
    public int getInstallId()
    {
        int installId = getAppPreferences().getInstallId();
        // 0 means no id has been stored yet, so the first call generates one and saves it; later
        // calls return the saved value.
        if(installId == 0)
        {
            installId = IdGenerator.generateId();
            getAppPreferences().setInstallId(installId);
        }
        return installId;
    }
}
