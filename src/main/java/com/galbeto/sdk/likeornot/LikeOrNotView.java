/*
 * Screen contract for the like-or-not gallery: the user list and position, progress and loading
 * flags, empty and payment-locked states, ad visibility and opening a user.
 */
package com.galbeto.sdk.likeornot;

import java.util.List;

import tn.network.core.models.data.LikeOrNotUser;

public interface LikeOrNotView {

    void setCurrentIndex(int currentIndex);

    void setUsers(List<LikeOrNotUser> galleryUsers);

    void showUser(LikeOrNotUser currentUser);

    void setLikeInProgress(boolean isInProgress);

    void showPaymentLimit();

    void setEmptyState(boolean isEmptyState);

    void setLoadingGallery(boolean isLoadingGallery);

    void setPaymentLocked(boolean isLocked);

    void setAdVisible(boolean visible);
}
