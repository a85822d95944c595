/*
 * Holds three email switches, for personal alerts, site offers and admin alerts, each a
 * SubscriptionSettingsData serialized under its quoted key. Callers reach each switch through a
 * NotificationSettingState view whose isEnabled and setEnabled forward to the email flag of the
 * matching settings object. Clone copies the settings and points new views at the copies; equals
 * compares only the three settings.
 */
package tn.network.core.models.data.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionData implements Cloneable {

    /**
     * Not initialized here; the constructor fills all three before building views from them.
     */
    @Expose
    @SerializedName("Personal alerts")
    private SubscriptionSettingsData personalAlerts;

    @Expose
    @SerializedName("Site offers")
    private SubscriptionSettingsData siteOffers;

    @Expose
    @SerializedName("Admin alerts")
    private SubscriptionSettingsData adminAlerts;

    /**
     * These views hold the object they were created for, not the field. When a field is replaced,
     * its view must be recreated, or it keeps editing a detached object: Gson replaces the fields
     * after the constructor runs, so each getter builds its view for the field's current object.
     */
    private NotificationSettingState stateAdminAlertsEmail;
    private NotificationSettingState statePersonalAlertsEmail;
    private NotificationSettingState stateSiteOffersEmail;

    /**
     * The settings must exist before the views are built, since each view captures the object it
     * is given.
     */
    public SubscriptionData() {
        personalAlerts = new SubscriptionSettingsData();
        siteOffers = new SubscriptionSettingsData();
        adminAlerts = new SubscriptionSettingsData();

        stateAdminAlertsEmail =  createNotificationStateForProperty(adminAlerts);
        statePersonalAlertsEmail = createNotificationStateForProperty(personalAlerts);
        stateSiteOffersEmail =  createNotificationStateForProperty(siteOffers);
    }

    /**
     * Example: setEnabled(false) on the returned view sets property's email flag to false, and
     * isEnabled on the same view then returns false.
     */
    private NotificationSettingState createNotificationStateForProperty(SubscriptionSettingsData property) {
        return new NotificationSettingState() {
            @Override
            public boolean isEnabled() {
                return property.isEmailEnabled();
            }

            @Override
            public void setEnabled(boolean flag) {
                property.setEmailEnabled(flag);
            }
        };
    }

    /**
     * Rebuilt on every call, so two calls return different view objects that still edit the same
     * adminAlerts.
     */
    public NotificationSettingState getStateAdminAlertsEmail() {
        stateAdminAlertsEmail = createNotificationStateForProperty(adminAlerts);
        return stateAdminAlertsEmail;
    }

    public NotificationSettingState getStatePersonalAlertsEmail() {
        statePersonalAlertsEmail = createNotificationStateForProperty(personalAlerts);
        return statePersonalAlertsEmail;
    }

    public NotificationSettingState getStateSiteOffersEmail() {
        stateSiteOffersEmail = createNotificationStateForProperty(siteOffers);
        return stateSiteOffersEmail;
    }

    /**
     * The new views are built from data's copies, so setEnabled on the clone's views never reaches
     * this object's settings.
     */
    @Override
    public SubscriptionData clone() {
        SubscriptionData data = new SubscriptionData();
        data.personalAlerts = personalAlerts.clone();
        data.adminAlerts = adminAlerts.clone();
        data.siteOffers = siteOffers.clone();
        data.stateAdminAlertsEmail = createNotificationStateForProperty(data.adminAlerts);
        data.statePersonalAlertsEmail = createNotificationStateForProperty(data.personalAlerts);
        data.stateSiteOffersEmail = createNotificationStateForProperty(data.siteOffers);
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        if (!(obj instanceof SubscriptionData)) {
            return  false;
        }

        SubscriptionData any = (SubscriptionData) obj;
        if (!personalAlerts.equals(any.personalAlerts) ||
            !siteOffers.equals(any.siteOffers) ||
            !adminAlerts.equals(any.adminAlerts)) {
            return false;
        }

        return true;
    }
}
