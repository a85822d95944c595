/*
 * The fragment creates its presenter in onCreate and restores state there, wires the pager adapter
 * and buttons once the activity exists, and only then asks the presenter to display, since
 * showCurrentUser needs both the adapter and the view. Presenter callbacks set the users, the
 * index and the empty flag, and each of them re-renders through showCurrentUser. The photo adapter
 * is on the event bus only between onStart and onStop, alongside the presenter's own start and
 * stop.
 */
package com.galbeto.sdk.likeornot;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.LikeEvent;
import com.galbeto.sdk.event.likeornot.ProfileClickEvent;
import com.galbeto.sdk.event.likeornot.SkipEvent;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.adapter.LikeOrNotPhotoAdapter;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.LikeOrNotUser;
import tn.network.core.models.data.Photo;

/**
 * The like-or-not screen: the photos of one gallery user at a time, with skip, profile and like
 * buttons that post their events to the presenter. The buttons show only while a user is shown;
 * the empty view once the presenter reports an empty gallery and no user is left to show.
 */
public class LikeOrNotFragment extends ContentFragment implements LikeOrNotView, View.OnClickListener {

    private LikeOrNotController presenter;
    private LikeOrNotPhotoAdapter photoAdapter;
    /**
     * Package-visible like currentIndex; it starts as an empty list so showCurrentUser has
     * something to check before the presenter sends users.
     */
    List<LikeOrNotUser> users = new ArrayList<>();
    /**
     * -1 means no user is chosen; any index outside users shows nothing.
     */
    int currentIndex = -1;
    private boolean emptyState;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_like_or_not;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.side_navigation_like_or_not);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than later, so restoreState runs before any view exists.
        presenter = new LikeOrNotPresenter(getApp(), this);
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before presenter.display below, because the presenter's callbacks
        // reach showCurrentUser, which uses it.
        photoAdapter = new LikeOrNotPhotoAdapter(getActivity(), false);
        ((ViewPager) getView().findViewById(ViewIds.photos_pager)).setAdapter(photoAdapter);
        // The payment banner shares this listener; onClick sends any id other than the three
        // buttons to the payment screen.
        for (int id : new int[]{ViewIds.like_or_not_button_like, ViewIds.like_or_not_button_skip,
                ViewIds.like_or_not_button_profile, ViewIds.payment_banner}) {
            getView().findViewById(id).setOnClickListener(this);
        }
        presenter.display();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // Registered after the presenter starts; onStop unregisters it first, undoing the steps in
        // reverse order.
        getEventBus().register(photoAdapter);
    }

    @Override
    public void onStop() {
        getEventBus().unregister(photoAdapter);
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void onClick(View v) {
        // Each button only posts a marker event for the presenter to act on; the fragment changes
        // nothing itself here.
        if (v.getId() == ViewIds.like_or_not_button_like) {
            getEventBus().post(new LikeEvent());
        } else if (v.getId() == ViewIds.like_or_not_button_skip) {
            getEventBus().post(new SkipEvent());
        } else if (v.getId() == ViewIds.like_or_not_button_profile) {
            getEventBus().post(new ProfileClickEvent());
        } else {
            // Among the views this listener is set on, only the payment banner reaches this
            // branch.
            showPaymentLimit();
        }
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        showCurrentUser();
    }

    @Override
    public void setUsers(List<LikeOrNotUser> galleryUsers) {
        users = galleryUsers;
        showCurrentUser();
    }

    private void showCurrentUser() {
        // Example: with 3 users and index 3, shown is false, so the pager is emptied and the
        // action buttons hidden.
        boolean shown = currentIndex >= 0 && currentIndex < users.size();
        // An empty list, not null, is given to the adapter when no user is shown.
        photoAdapter.setPhotos(shown ? users.get(currentIndex).getPhotos() : new ArrayList<Photo>());
        photoAdapter.notifyDataSetChanged();
        getView().findViewById(ViewIds.like_or_not_actions).setVisibility(shown ? View.VISIBLE : View.GONE);
        // The empty view needs both no shown user and the empty flag; a shown user hides it even
        // in empty state.
        getView().findViewById(ViewIds.empty_view).setVisibility(!shown && emptyState ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUser(LikeOrNotUser currentUser) {
        // Opens the full profile by the user's id through the fragment mediator.
        getFragmentMediator().showProfile(currentUser.getId());
    }

    @Override
    public void setLikeInProgress(boolean isInProgress) {
        // The like button stays disabled while a like is pending, so a second tap can't post
        // another like until it ends.
        getView().findViewById(ViewIds.like_or_not_button_like).setEnabled(!isInProgress);
    }

    @Override
    public void showPaymentLimit() {
        // No extra data is passed with the like-or-not zone.
        getApp().getPaymentManager().showPayment(PaymentZone.LIKE_OR_NOT, null);
    }

    @Override
    public void setEmptyState(boolean isEmptyState) {
        // Stored and then re-rendered at once, so the empty view follows the new flag immediately.
        emptyState = isEmptyState;
        showCurrentUser();
    }

    @Override
    public void setLoadingGallery(boolean isLoadingGallery) {
        ((LoadingView) getView().findViewById(ViewIds.loading_view)).setShowing(isLoadingGallery);
    }

    @Override
    public void setPaymentLocked(boolean isLocked) {
        // The banner shows only while locked; tapping it opens payment through onClick.
        getView().findViewById(ViewIds.payment_banner).setVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen has no ad slot.
     */
    @Override
    public void setAdVisible(boolean visible) {
    }
}
