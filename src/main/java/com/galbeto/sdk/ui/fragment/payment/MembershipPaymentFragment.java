/*
 * Shows the membership offers: a prompt chosen by where the payment page was opened from, and one
 * item per stock that the PaymentManager lists for the payment variant. Tapping any item starts
 * its purchase at once, through MembershipItemClickListener and a StockSelectedEvent, with no
 * separate continue step. Prompt and items load in onActivityCreated when connected. Otherwise
 * they load on a PaymentZoneAction received while started, but only while the items container is
 * empty.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.payment.MembershipPaymentItem;

import java.util.List;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;

public class MembershipPaymentFragment extends BaseFragment {

    private TextView promptView;

    private LinearLayout itemsContainer;

    private List<Stock> stocks;

    private StartPaymentInfo paymentInfo;

    /**
     * One listener instance serves every item, because it reads the stock from the clicked view.
     */
    private OnClickListener itemClickListener = new MembershipItemClickListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentInfo = getArguments().getParcelable(StartPaymentInfo.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_pay_alt_membership, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemsContainer = getView().findViewById(ViewIds.payment_items_container);
        promptView = getView().findViewById(ViewIds.payment_prompt);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Offline nothing is added, so the container stays empty and a later PaymentZoneAction
        // loads the items.
        if (getApp().getNetworkManager().isConnected()) {
            loadItems();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getApp().getNetworkManager().registerServerActions(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getApp().getNetworkManager().unregisterAllServerActions(this);
    }

    public void onServerAction(PaymentZoneAction action) {
        // Loading only into an empty container keeps repeated PaymentZoneActions from adding each
        // stock twice.
        if (itemsContainer.getChildCount() == 0)
            loadItems();
    }

    private void loadItems() {
        setPrompt(paymentInfo.getPaymentVariant().getVia());
        stocks = getApp().getPaymentManager().getStocks(paymentInfo.getPaymentVariant());
        addMembershipItems();
    }

    private void setPrompt(String via) {
        // A null via leaves the prompt view as inflated. The partner name is filled only when the
        // payment info has a non-empty user id whose profile the UserManager returns. Otherwise
        // the prompts that take a name get an empty string.
        if (via != null) {
            String partnerName = "";
            if (!TextUtils.isEmpty(paymentInfo.getUserId())) {
                Profile partner = getApp().getUserManager().getProfile(paymentInfo.getUserId());
                if (partner != null)
                    // the login is put into HTML text, so it is escaped
                    partnerName = partner.getLogin() == null ? null : TextUtils.htmlEncode(partner.getLogin());
            }
            // Known zones pick their own prompt: SIDE_MENU and MY_SETTINGS share one, and zones
            // without a case get empty text. A via that names no zone but starts with chat_read
            // still gets the chat-read prompt, and any other via gives empty text.
            PaymentZone paymentZone = PaymentZone.valueByVia(via);
            String message;
            if (paymentZone != null) {
                switch (paymentZone) {
                    case SEARCH:
                        message = getString(StringIds.payment_prompt_from_search);
                        break;
                    case SIDE_MENU:
                    case MY_SETTINGS:
                        message = getString(StringIds.payment_prompt_from_side_menu);
                        break;
                    case LOOKING_FOR:
                        message = getString(StringIds.payment_prompt_from_looking_for, partnerName);
                        break;
                    case VIEW_BIG_PHOTO:
                        message = getString(StringIds.payment_prompt_from_big_photo, partnerName);
                        break;
                    case USER_PROFILE_MORE_PHOTO:
                        message = getString(StringIds.payment_prompt_from_more_photo, partnerName);
                        break;
                    case WHO_LIKED_ME:
                        message = getString(StringIds.payment_prompt_from_who_liked_me);
                        break;
                    case MAIL_READ:
                        message = getString(StringIds.payment_prompt_from_chat_read, partnerName);
                        break;
                    case MAIL_COMPOSE:
                        message = getString(StringIds.payment_prompt_from_chat_write, partnerName);
                        break;
                    case CHAT_PRIVATE:
                        message = getString(StringIds.payment_prompt_from_chat, partnerName);
                        break;
                    default:
                        message = "";
                }
            } else if (via.startsWith("chat_read")) {
                message = getString(StringIds.payment_prompt_from_chat_read, partnerName);
            } else {
                message = "";
            }
            // Html.fromHtml renders markup from the string resource together with the escaped
            // partner name; an empty message clears the prompt.
            promptView.setText(Html.fromHtml(message));
        }
    }

    private void addMembershipItems() {
        Stock stock;
        for (int i = 0; i < stocks.size(); i++) {
            stock = stocks.get(i);
            MembershipPaymentItem view = new MembershipPaymentItem(getContext());
            view.setStock(stock);
            // Default stocks are only marked selected; the tap, not the selection, decides what is
            // bought.
            view.setSelected(stock.isDefault());
            view.setOnClickListener(itemClickListener);
            itemsContainer.addView(view);
        }
    }
}
