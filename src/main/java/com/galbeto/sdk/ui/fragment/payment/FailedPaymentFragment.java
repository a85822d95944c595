/*
 * Shows the failed-payment page for one sku and lets the user retry it or reach support.
 * PaymentFragment creates it with the sku in its arguments and sets itself as retry listener, and
 * the retry button calls back into that listener through RetryClickListener. The support lines are
 * filled by showContactInfo. That happens either at once or when the pending contact-info request
 * answers with a ContactInfoAction. Registration for that answer ends on the answer itself and in
 * onDestroyView.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.PaymentManager;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.PaymentPageContactInfoSection;
import com.galbeto.sdk.util.TextFormatUtils;

import tn.phoenix.api.actions.payapi.ContactInfoAction;

public class FailedPaymentFragment extends BaseFragment {

    /**
     * Package-private, as is sku, because RetryClickListener reads both directly on click; it is
     * set through setRetryListener before the page is shown.
     */
    PaymentRetryListener retryListener;
    String sku;
    private PaymentManager paymentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_pay_alt_failed, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sku is put under this key by PaymentFragment.showStep, from the stock whose purchase
        // failed.
        sku = getArguments().getString("sku");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paymentManager = getApp().getPaymentManager();

        getView().findViewById(ViewIds.retry_payment_button).setOnClickListener(new RetryClickListener(this));

        PaymentPageContactInfoSection contactInfo = getView().findViewById(ViewIds.info_section);
        contactInfo.setPolicyText("result");
        contactInfo.hideContactInfo();

        // otherwise the contact info is shown once the server answers
        if (getApp().getNetworkManager().getPendingContactInfoRequest() == null) {
            showContactInfo();
        } else {
            getApp().getNetworkManager().registerServerActions(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer still pending needs the view; onActivityCreated registers again with a new one.
        getApp().getNetworkManager().unregisterAllServerActions(this);
    }

    public void setRetryListener(PaymentRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Receives the answer to the pending contact-info request. Registration ends on the first
     * answer, and a failed answer leaves the support lines as they are.
     */
    public void onServerAction(ContactInfoAction action) {
        getApp().getNetworkManager().unregisterAllServerActions(this);
        if (action.isSuccess()) {
            showContactInfo();
        }
    }

    private void showContactInfo() {
        // Each support line is made visible only after its text is set. The phone number is
        // formatted into the pay-by-phone string, and the same number is then highlighted inside
        // the result; the user id line is built the same way.
        TextView payByPhone = getView().findViewById(ViewIds.payment_by_phone);
        String phone = paymentManager.getSupportPhone();
        payByPhone.setText(TextFormatUtils.highlight(String.format(getApp().getString(StringIds.payment_pay_by_phone), phone), phone));
        payByPhone.setVisibility(View.VISIBLE);

        TextView provideUserId = getView().findViewById(ViewIds.payment_provide_user_id);
        String userId = paymentManager.getSupportUserId();
        provideUserId.setText(TextFormatUtils.highlight(String.format(getApp().getString(StringIds.payment_provide_user_id), userId), userId));
        provideUserId.setVisibility(View.VISIBLE);

        String email = paymentManager.getSupportEmail();
        TextView payContactUs = getView().findViewById(ViewIds.payment_contact_by_email);
        // The email is wrapped in a mailto anchor and appended after the contact-us text.
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod below makes it
        // respond to taps.
        String anchor = String.format("<a href=\"mailto:%s\">%s</a>", email, email);
        payContactUs.setText(Html.fromHtml(getApp().getString(StringIds.payment_alternative_contact_us) + " " + anchor));
        payContactUs.setMovementMethod(LinkMovementMethod.getInstance());
        payContactUs.setVisibility(View.VISIBLE);

        getView().findViewById(ViewIds.we_reply_all_emails_prompt).setVisibility(View.VISIBLE);
    }
}
