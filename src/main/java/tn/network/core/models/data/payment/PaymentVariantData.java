/*
 * Gson-mapped offer that is also Parcelable. writeToParcel stores the whole object as one JSON
 * string and CREATOR parses it back, so only @Expose fields survive a Parcel trip and both sides
 * must use the same GsonConfig.
 */
package tn.network.core.models.data.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.phoenix.api.GsonConfig;

/**
 * A payment offer: the actions it sells (the first one names its kind, e.g. "membership"), the
 * way it is paid, and the via (placement) it is shown from. It crosses a Parcel as its JSON.
 */
public class PaymentVariantData implements Parcelable {

    @Expose
    private List<String> actions;
    @Expose
    private PaymentWay paymentWay;
    @Expose
    private String via;

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public boolean hasActions() {
        // A null list and an empty list both count as no actions, so getFirstAction never indexes
        // an empty list.
        return actions != null && !actions.isEmpty();
    }

    /**
     * The first action, or null when there is none.
     */
    public String getFirstAction() {
        return hasActions() ? actions.get(0) : null;
    }

    public PaymentWay getPaymentWay() {
        return paymentWay;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing but a string goes into the Parcel, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored; the Gson serialization is the entire Parcel content for this
        // object.
        dest.writeString(GsonConfig.getDefault().toJson(this));
    }

    public static final Parcelable.Creator<PaymentVariantData> CREATOR = new Parcelable.Creator<PaymentVariantData>() {
        @Override
        public PaymentVariantData createFromParcel(Parcel source) {
            // Reads exactly the one string that writeToParcel wrote; the result is a new instance,
            // not the object that was sent.
            return GsonConfig.getDefault().fromJson(source.readString(), PaymentVariantData.class);
        }

        @Override
        public PaymentVariantData[] newArray(int size) {
            return new PaymentVariantData[size];
        }
    };
}
