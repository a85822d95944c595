/*
 * Carries a payment variant and a user id into the payment screen as a Parcel. writeToParcel
 * writes the variant before the id, and CREATOR reads them back in that order through the public
 * constructor. The user id is fixed; only the variant can be replaced afterwards.
 */
package com.galbeto.sdk.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import tn.network.core.models.data.payment.PaymentVariantData;

/**
 * What the payment screen opens with: the offer to show and the user it is for.
 */
public class StartPaymentInfo implements Parcelable {

    public static final Creator<StartPaymentInfo> CREATOR = new Creator<StartPaymentInfo>() {
        @Override
        public StartPaymentInfo createFromParcel(Parcel in) {
            // Reads the variant with PaymentVariantData's class loader so that class can be
            // rebuilt. Java evaluates arguments left to right, which keeps the variant read before
            // the user id, matching the write order.
            return new StartPaymentInfo(in.<PaymentVariantData>readParcelable(PaymentVariantData.class.getClassLoader()),
                    in.readString());
        }

        @Override
        public StartPaymentInfo[] newArray(int size) {
            return new StartPaymentInfo[size];
        }
    };

    private PaymentVariantData paymentVariant;
    private final String userId;

    public StartPaymentInfo(PaymentVariantData paymentVariant, String userId) {
        this.paymentVariant = paymentVariant;
        this.userId = userId;
    }

    public PaymentVariantData getPaymentVariant() {
        return paymentVariant;
    }

    public void setPaymentVariant(PaymentVariantData paymentVariant) {
        this.paymentVariant = paymentVariant;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null variant is written as well and reads back as null.
        dest.writeParcelable(paymentVariant, flags);
        dest.writeString(userId);
    }
}
