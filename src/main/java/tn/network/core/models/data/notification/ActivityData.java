/*
 * Holds on/off settings for five notification kinds. Each setting is an ActivitySettingsData that
 * Gson reads and writes under the quoted JSON key on its field. Every field starts as a fresh
 * enabled setting, so a JSON object missing a key still leaves a usable setting in place. Clone
 * and equals both walk all five fields.
 */
package tn.network.core.models.data.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityData implements Cloneable {

    /**
     * Each field gets its own instance, so toggling one kind never changes another.
     */
    @Expose
    @SerializedName("New message")
    private ActivitySettingsData newMessage = new ActivitySettingsData();

    @Expose
    @SerializedName("New wink")
    private ActivitySettingsData newWink = new ActivitySettingsData();

    @Expose
    @SerializedName("New browse")
    private ActivitySettingsData newBrowse = new ActivitySettingsData();

    @Expose
    @SerializedName("Ask for photo")
    private ActivitySettingsData askForPhoto = new ActivitySettingsData();

    @Expose
    @SerializedName("Ask for photoUploaded")
    private ActivitySettingsData askForPhotoUploaded = new ActivitySettingsData();

    public ActivityData() {
    }

    public ActivitySettingsData getNewWinkSettings() {
        return newWink;
    }

    public ActivitySettingsData getNewMessageSettings() {
        return newMessage;
    }

    public ActivitySettingsData getNewBrowseSettings() {
        return newBrowse;
    }

    public ActivitySettingsData getAskForPhotoSettings() {
        return askForPhoto;
    }

    public ActivitySettingsData getAskForPhotoUploaded() {
        return askForPhotoUploaded;
    }

    /**
     * Deep copy: every nested setting is cloned, so turning off new-wink alerts on the copy, for
     * example, leaves this object's setting enabled.
     */
    @Override
    public ActivityData clone() {
        ActivityData data = new ActivityData();
        data.newMessage = newMessage.clone();
        data.newWink = newWink.clone();
        data.newBrowse = newBrowse.clone();
        data.askForPhoto = askForPhoto.clone();
        data.askForPhotoUploaded = askForPhotoUploaded.clone();
        return data;
    }

    /**
     * Two instances are equal only when all five settings match in enabled state; the checks have
     * no side effects, so their order does not change the result.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActivityData)) {
            return false;
        }

        ActivityData any = (ActivityData) obj;
        if (!newMessage.equals(any.newMessage) ||
            !newBrowse.equals(any.newBrowse) ||
            !askForPhoto.equals(any.askForPhoto) ||
            !askForPhotoUploaded.equals(any.askForPhotoUploaded) ||
            !newWink.equals(any.newWink)) {
            return false;
        }
        return true;
    }
}
