/*
 * Maps each of twenty-one JSON keys to a PaymentVariantData. Gson fills the exposed fields by
 * their serialized names, and only search uses its own field name. No field is initialized, so any
 * key missing from the input leaves its getter returning null. Several getters follow the JSON key
 * spelling instead of the field name, and only some fields have setters.
 */
package tn.network.core.models.data.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BehaviourBannerData {

    @Expose
    private PaymentVariantData search;

    @Expose
    @SerializedName("mysettings_upstatus")
    private PaymentVariantData mySettingsUpStatus;
    @Expose
    @SerializedName("userprofile_communbanner")
    private PaymentVariantData userProfileCommunicationBanner;
    @Expose
    @SerializedName("userprofile_bigphoto")
    private PaymentVariantData userProfileBigPhoto;
    @Expose
    @SerializedName("userprofile_morephoto")
    private PaymentVariantData userProfileMorePhoto;
    @Expose
    @SerializedName("userprofile_lookingfor")
    private PaymentVariantData userProfileLookingFor;
    @Expose
    @SerializedName("userprofile_uptoread")
    private PaymentVariantData userProfileUpToRead;
    @Expose
    @SerializedName("userprofile_uptowrite")
    private PaymentVariantData userProfileUpToWrite;
    @Expose
    @SerializedName("sidebar_communbanner")
    private PaymentVariantData sidebarCommunicationBanner;
    /**
     * From here on, several field names differ from their JSON keys; for example, full_member
     * fills playFullMembershipBanner and top_in_like_gallery fills playPromoteBanner.
     */
    @Expose
    @SerializedName("full_member")
    private PaymentVariantData playFullMembershipBanner;
    @Expose
    @SerializedName("top_in_like_gallery")
    private PaymentVariantData playPromoteBanner;
    @Expose
    @SerializedName("special_delivery")
    private PaymentVariantData playOutOfRunBanner;
    @Expose
    @SerializedName("disable_adds")
    private PaymentVariantData playNoAdsBanner;
    @Expose
    @SerializedName("who_liked_me")
    private PaymentVariantData whoLikedMeBanner;
    @Expose
    @SerializedName("safe_mode_full")
    private PaymentVariantData safeModeBanner;
    @Expose
    @SerializedName("like_or_not")
    private PaymentVariantData likeOrNotBanner;
    /**
     * Read through getMessageReadStatusBanner, whose name adds Banner where the field name does
     * not.
     */
    @Expose
    @SerializedName("status_read_messanger")
    private PaymentVariantData messageReadStatus;
    @Expose
    @SerializedName("group_chat_pp")
    private PaymentVariantData groupChatBanner;
    @Expose
    @SerializedName("photo_read")
    private PaymentVariantData viewSentPhotos;
    @Expose
    @SerializedName("photo_send")
    private PaymentVariantData sendPhotos;
    @Expose
    @SerializedName("hon_big_photo_more")
    private PaymentVariantData lonBigPhotoMore;

    /**
     * Fields stay null until Gson sets them or a setter is called; only seven of the twenty-one
     * fields have setters, and the rest are set only by deserialization.
     */
    public BehaviourBannerData() {
    }

    /**
     * Getter names differ from field names for several entries: this one returns search, and
     * getSidebarCommunbanner returns sidebarCommunicationBanner.
     */
    public PaymentVariantData getSearchBanner() {
        return search;
    }

    public void setSearch(PaymentVariantData search) {
        this.search = search;
    }

    /**
     * The getter spelling follows the JSON key mysettings_upstatus rather than the field name
     * mySettingsUpStatus.
     */
    public PaymentVariantData getMysettingsUpstatus() {
        return mySettingsUpStatus;
    }

    public PaymentVariantData getSidebarCommunbanner() {
        return sidebarCommunicationBanner;
    }

    public void setSidebarCommunicationBanner(PaymentVariantData sidebarCommunicationBanner) {
        this.sidebarCommunicationBanner = sidebarCommunicationBanner;
    }

    /**
     * Returns the value Gson read from userprofile_communbanner, or null if that key was absent.
     */
    public PaymentVariantData getUserprofileCommunbanner() {
        return userProfileCommunicationBanner;
    }

    public PaymentVariantData getUserprofileBigphoto() {
        return userProfileBigPhoto;
    }

    public PaymentVariantData getUserprofileMorephoto() {
        return userProfileMorePhoto;
    }

    public void setUserProfileMorePhoto(PaymentVariantData userProfileMorePhoto) {
        this.userProfileMorePhoto = userProfileMorePhoto;
    }

    public PaymentVariantData getUserprofileLookingfor() {
        return userProfileLookingFor;
    }

    public PaymentVariantData getUserprofileUptoread() {
        return userProfileUpToRead;
    }

    public PaymentVariantData getUserprofileUptowrite() {
        return userProfileUpToWrite;
    }

    /**
     * In order, the four play getters return the values read from full_member,
     * top_in_like_gallery, special_delivery and disable_adds.
     */
    public PaymentVariantData getPlayFullMembershipBanner() {
        return playFullMembershipBanner;
    }

    public PaymentVariantData getPlayPromoteBanner() {
        return playPromoteBanner;
    }

    public PaymentVariantData getPlayOutOfRunBanner() {
        return playOutOfRunBanner;
    }

    public PaymentVariantData getPlayNoAdsBanner() {
        return playNoAdsBanner;
    }

    public PaymentVariantData getWhoLikedMeBanner() {
        return whoLikedMeBanner;
    }

    public void setWhoLikedMeBanner(PaymentVariantData whoLikedMeBanner) {
        this.whoLikedMeBanner = whoLikedMeBanner;
    }

    public void setUserProfileUpToRead(PaymentVariantData userProfileUpToRead) {
        this.userProfileUpToRead = userProfileUpToRead;
    }

    public PaymentVariantData getSafeModeBanner() {
        return safeModeBanner;
    }

    public void setSafeModeBanner(PaymentVariantData safeModeBanner) {
        this.safeModeBanner = safeModeBanner;
    }

    public PaymentVariantData getLikeOrNotBanner() {
        return likeOrNotBanner;
    }

    /**
     * Returns messageReadStatus, which is filled from status_read_messanger.
     */
    public PaymentVariantData getMessageReadStatusBanner() {
        return messageReadStatus;
    }

    public void setLikeOrNotBanner(PaymentVariantData likeOrNotBanner) {
        this.likeOrNotBanner = likeOrNotBanner;
    }

    public PaymentVariantData getGroupChatBanner() {
        return groupChatBanner;
    }

    /**
     * Returns viewSentPhotos, which is filled from photo_read; getSendPhotosBanner below returns
     * the value read from photo_send.
     */
    public PaymentVariantData getViewSentPhotosBanner() {
        return viewSentPhotos;
    }

    public PaymentVariantData getSendPhotosBanner() {
        return sendPhotos;
    }

    /**
     * Returns the value read from hon_big_photo_more.
     */
    public PaymentVariantData getLonBigPhotoMore() {
        return lonBigPhotoMore;
    }
}
