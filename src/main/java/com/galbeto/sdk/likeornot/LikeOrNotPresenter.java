/*
 * Runs a one-at-a-time like-or-skip gallery of users. Gallery pages from the server are appended
 * to users, and currentIndex points at the card on screen. The index advances only through
 * showNextUser, which also decides whether to show an ad, lock for payment or preload the next
 * page. Like, skip and profile clicks arrive as bus events, and server results are handled while
 * registered between onStart and onStop. saveState and restoreState carry the gallery and index
 * across recreation, and restoreState also resets a daily preference counter when the day changes.
 */
package com.galbeto.sdk.likeornot;

import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.event.RemarketingEvent;
import com.galbeto.sdk.event.LikeEvent;
import com.galbeto.sdk.event.likeornot.ProfileClickEvent;
import com.galbeto.sdk.event.likeornot.SkipEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.remarketing.RemarketingCampaign;
import com.galbeto.sdk.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tn.network.core.models.data.LikeOrNotGalleryData;
import tn.network.core.models.data.LikeOrNotUser;
import tn.network.core.models.data.SplitType;
import tn.phoenix.api.actions.AddUserLikeAction;
import tn.phoenix.api.actions.LikeOrNotGalleryAction;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;

public class LikeOrNotPresenter implements LikeOrNotController {

    /**
     * Preloading starts when the index reaches this many cards before the end of the loaded list.
     */
    private final int PRELOAD_OFFSET = 5;
    /**
     * A payment lock can apply at each index that is a positive multiple of this, e.g. 7, 14, 21.
     */
    private final int PAID_INTERVAL = 7;
    /**
     * Ads can show at positive multiples of this, e.g. 17 and 34.
     */
    private final int ADS_INTERVAL = 17;

    private final String GALLERY_KEY = "extras_save_gallery";
    private final String CURRENT_INDEX_KEY = "extras_current_user_index";


    private List<LikeOrNotUser> users = new ArrayList<>();
    /**
     * -1 means no card has been shown yet; the first showNextUser moves it to 0.
     */
    private int currentIndex = -1;

    /**
     * Set by RemarketingEvent; while true, shouldShowAd returns false.
     */
    private boolean userChanged;

    private DatingApplication application;
    protected final LikeOrNotView view;

    /**
     * Mirrors the view's lock. While true, a like shows the payment limit and a skip only unlocks.
     */
    private boolean paymentLocked;

    private Calendar calendar = Calendar.getInstance();

    public LikeOrNotPresenter(DatingApplication application, LikeOrNotView view) {
        this.view = view;
        this.application = application;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Checked before the saved gallery is read, so the daily count is reset even when nothing
        // was saved.
        if (isNewDay()) {
            resetDailyState();
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(GALLERY_KEY)) {
            String userJson = savedInstanceState.getString(GALLERY_KEY);
            // The TypeToken keeps the generic element type, so Gson rebuilds LikeOrNotUser
            // objects.
            Type type = new TypeToken<List<LikeOrNotUser>>() {}.getType();
            List<LikeOrNotUser> savedGallery = JsonUtils.getGson().fromJson(userJson, type);
            users.addAll(savedGallery);
            currentIndex = savedInstanceState.getInt(CURRENT_INDEX_KEY);
        }
    }

    @Override
    public void onStart() {
        application.getEventBus().register(this);
        application.getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        application.getEventBus().unregister(this);
        application.getNetworkManager().unregisterAllServerActions(this);
    }

    @Override
    public void display() {
        // The lock is re-evaluated only for a logged-in session, and lockForPayment can set the
        // lock but not clear it.
        if (application.getNetworkManager().isLoggedIn()) {
            refreshPaymentLock();
        }

        if (users.isEmpty()) {
            view.setLoadingGallery(true);
            requestGallery();
        } else {
            view.setUsers(users);
            view.setCurrentIndex(currentIndex);
        }
    }

    protected void refreshPaymentLock() {
        lockForPayment();
    }

    @SuppressWarnings("unused")
    public void onEvent(ProfileUpdatedEvent event) {
        lockForPayment();
    }

    @SuppressWarnings("unused")
    public void onServerAction(PaymentZoneAction action) {
        // Clears the lock only when the request succeeded and the current index no longer calls
        // for payment.
        if (action.isSuccess() && !shouldShowPayment()) {
            view.setPaymentLocked(false);
            paymentLocked = false;
        }
    }

    protected void lockForPayment() {
        if (shouldShowPayment()) {
            view.setPaymentLocked(true);
            paymentLocked = true;
        }
    }

    private boolean hasPhotos(LikeOrNotUser user) {
        return user != null && user.getPhotos() != null && !user.getPhotos().isEmpty();
    }

    private void requestGallery() {
        if (isLonImproveEnabled()) {
            application.getNetworkManager().requestImprovedLikeOrNotGallery();
        } else {
            application.getNetworkManager().requestLikeOrNotGallery();
        }
    }


    @SuppressWarnings("unused")
    public void onEvent(RemarketingEvent event) {
        userChanged = true;
        view.setAdVisible(false);
    }


    @SuppressWarnings("unused")
    public void onServerAction(LikeOrNotGalleryAction action) {
        view.setLoadingGallery(false);
        if (action.isSuccess()) {
            LikeOrNotGalleryData data = action.getResponse().getData();

            if (!data.isEmptyGallery()) {

                // True before the first load (index -1 with an empty list) or when the view is on
                // the last loaded card. Example: with 10 users at index 9, 9 + 1 == 10, so after
                // appending, the index moves to 10, the first new user.
                boolean shouldAutoscroll = currentIndex + 1 == users.size();

                users.addAll(data.getUserGallery());
                view.setUsers(users);

                if (shouldAutoscroll) {
                    showNextUser();
                }
            } else {
                // Failed actions skip this block and only hide the loading indicator.
                view.setEmptyState(true);

                if (data.getAvailabilityTime() > 0 && isLonImproveEnabled()) {
                    application.getDialogManager().showAvailabilityDialog(data.getAvailabilityTime());
                }
            }
        }
    }

    private boolean isLonImproveEnabled() {
        return application.getUserManager().isSplitEnabled(SplitType.SPLIT_LON_IMPROVE);
    }

    private boolean shouldShowAd() {
        // Example: at index 34, 34 % 17 == 0, so an ad shows if no remarketing event has arrived,
        // the campaign is enabled and the user at 34 has photos. Index 0 never qualifies.
        return !userChanged && currentIndex > 0 && currentIndex % ADS_INTERVAL == 0 &&
                isRemarketingEnabled() && hasPhotos(users.get(currentIndex));
    }

    private boolean isRemarketingEnabled() {
        return application.getRemarketingManager().isCampaignEnabled(RemarketingCampaign.LIKE_OR_NOT);
    }

    /**
     * Compares only the day of year of now and of the stored reset time, in the calendar's default
     * time zone. A stored time on day 40 and now on day 41 gives true.
     */
    private boolean isNewDay() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastDayMillis = application.getAppPreferences().getLikeOrNotResetTime();

        calendar.setTimeInMillis(currentTimeMillis);
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(lastDayMillis);
        int lastDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        return currentDayOfYear != lastDayOfYear;
    }

    private void resetDailyState() {
        long currentTimeMillis = System.currentTimeMillis();
        // Storing now as the reset time makes isNewDay return false until the day of year changes.
        application.getAppPreferences().setLikeOrNotCount(0);
        application.getAppPreferences().setLikeOrNotResetTime(currentTimeMillis);
    }

    @Override
    public void saveState(Bundle outState) {
        // Nothing is written before a card has been shown, so restoreState then finds no key and
        // display requests a fresh gallery.
        if (!users.isEmpty() && currentIndex != -1) {
            outState.putString(GALLERY_KEY, JsonUtils.getGson().toJson(users));
            outState.putInt(CURRENT_INDEX_KEY, currentIndex);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(LikeEvent event) {
        if (paymentLocked) {
            view.showPaymentLimit();
        } else {
            likeCurrentUser();
        }
    }

    protected void likeCurrentUser() {
        trackClick(GATracking.Label.LIKE_BUTTON);

        view.setLikeInProgress(true);

        // A null entry at the index is skipped by advancing without a like request.
        LikeOrNotUser likedUser = users.get(currentIndex);
        if (likedUser != null) {
            application.getNetworkManager().addUserLike(likedUser.getId());
        } else {
            showNextUser();
        }
    }

    @SuppressWarnings("unused")
    public void onServerAction(AddUserLikeAction action) {
        // On failure the index stays put, so the same user is still shown.
        view.setLikeInProgress(false);

        if (action.isSuccess()) {
            showNextUser();
        }
    }

    /**
     * Payment needs the LIKE_OR_NOT payment zone enabled and, under the improve split, also a paid
     * current user. The index must then be a positive multiple of PAID_INTERVAL. Example: index 14
     * with the zone on and no split gives true.
     */
    protected boolean shouldShowPayment() {
        boolean lonPaymentEnabled = isPaymentZoneEnabled();

        if (isLonImproveEnabled()) {
            lonPaymentEnabled = application.getUserManager().getCurrentUser().isPaid() && lonPaymentEnabled;
        }

        return (currentIndex > 0 && currentIndex % PAID_INTERVAL == 0) && lonPaymentEnabled;
    }

    private boolean isPaymentZoneEnabled() {
        return application.getPaymentManager().isZoneEnabled(PaymentZone.LIKE_OR_NOT);
    }

    @SuppressWarnings("unused")
    public void onEvent(SkipEvent event) {
        trackClick(GATracking.Label.SKIP_BUTTON);

        // While locked, a skip only removes the lock and neither passes nor advances.
        if (paymentLocked) {
            view.setPaymentLocked(false);
            paymentLocked = false;
        } else {
            // The pass is reported for the current index before showNextUser moves past it.
            passCurrentUser();
            showNextUser();
        }
    }

    protected void passCurrentUser() {
        LikeOrNotUser passedUser = users.get(currentIndex);
        if (passedUser != null) {
            application.getNetworkManager().passUser(passedUser.getId());
        }
    }

    protected void showNextUser() {
        // The ad and payment checks use the new index before the view is moved to it.
        currentIndex++;
        if (shouldShowAd()) {
            view.setAdVisible(true);
        }

        lockForPayment();
        view.setCurrentIndex(currentIndex);

        // Exact equality fires once as the index passes the target. With 10 users loaded, the
        // target is index 5; with fewer than 5, the first user.
        if (currentIndex == Math.max(users.size() - PRELOAD_OFFSET, 0)) {
            requestGallery();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ProfileClickEvent event) {
        openProfile();
    }

    protected void openProfile() {
        trackClick(GATracking.Label.LIKE_OR_NOT_PROFILE_BUTTON);
        view.showUser(users.get(currentIndex));
    }

    protected void trackClick(GATracking.Label label) {
        application.getAnalyticsManager().trackEvent(GATracking.Category.LIKE_OR_NOT, GATracking.Action.CLICK, label);
    }
}
