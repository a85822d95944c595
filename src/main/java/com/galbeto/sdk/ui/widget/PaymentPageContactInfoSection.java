/*
 * Bottom section of a payment page that shows the credit hotline and how the charge appears on the
 * card statement, each with its key value highlighted. Setup runs from an instance initializer. If
 * contact info is already in the app preferences, the texts are filled at once; otherwise the view
 * subscribes to the ContactInfoAction server action and fills them when a successful response
 * arrives. hideContactInfo hides both lines.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.manager.PaymentManager;
import com.galbeto.sdk.ui.fragment.payment.LinkMovementHandler;
import com.galbeto.sdk.util.TextFormatUtils;

import tn.phoenix.api.actions.payapi.ContactInfoAction;

public class PaymentPageContactInfoSection extends LinearLayout {

    private DatingApplication app;

    private PaymentManager paymentManager;

    /**
     * Declared before the initializer block, so it is already true when setup() runs.
     */
    private boolean showContactInfo = true;

    {
        // Instance initializers run right after super(...) returns, before the rest of the
        // constructor body.
        setup();
    }

    public PaymentPageContactInfoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setup() {
        inflate(getContext(), ResourceIds.section_pay_bottom_text, this);

        app = (DatingApplication) getContext().getApplicationContext();
        paymentManager = app.getPaymentManager();

        if (app.getAppPreferences().getContactInfo() != null) {
            updateContactInfo();
        } else {
            // Until the action arrives, the views keep their inflated contents.
            app.getNetworkManager().registerServerActions(this, ContactInfoAction.class);
        }
    }

    public void setPolicyText(String policyText) {
        ((TextView) findViewById(ViewIds.payment_policy)).setMovementMethod(new LinkMovementHandler(getContext(), policyText));
    }

    private void updateContactInfo() {
        TextView hotlineView = findViewById(ViewIds.payment_hotline);
        TextView statementView = findViewById(ViewIds.payment_card_statement);

        if (showContactInfo) {
            String hotlineNumber = paymentManager.getHotlineNumber();
            String phoneTemplate = app.getString(StringIds.payment_our_credit_hotline);
            String phone = String.format(phoneTemplate, hotlineNumber);
            // highlight receives the full sentence and the number to mark within it.
            hotlineView.setText(TextFormatUtils.highlight(phone, hotlineNumber));

            hotlineView.setVisibility(VISIBLE);

            // For example, title SHOP and details 123 give "SHOP 123", which is put into the
            // template and highlighted.
            String cardIdentifier = paymentManager.getStatementTitle() + " " + paymentManager.getStatementDetails();
            String cardHolderTemplate = app.getString(StringIds.payment_will_be_shown_as);
            String fullCardHolder = String.format(cardHolderTemplate, cardIdentifier);
            statementView.setText(TextFormatUtils.highlight(fullCardHolder, cardIdentifier));

            statementView.setVisibility(VISIBLE);
        } else {
            hotlineView.setVisibility(GONE);
            statementView.setVisibility(GONE);
        }
    }

    public void onServerAction(ContactInfoAction action) {
        // Unsubscribes from every server action after the first response, successful or not. A
        // failed response leaves the texts unfilled.
        app.getNetworkManager().unregisterAllServerActions(this);
        if (action.isSuccess()) {
            updateContactInfo();
        }
    }

    public void hideContactInfo() {
        // Nothing in this class sets the flag back to true.
        showContactInfo = false;
        updateContactInfo();
    }

}
