/*
 * Shows the paid-feature bundles that a PaymentStrategy builds from the payment variant's actions,
 * as items in a single-selection container, and preselects one where it can. The continue button,
 * through FeaturesClickListener, posts a StockSelectedEvent for whatever item is selected, and
 * PaymentFragment turns that into a purchase. Items load in onActivityCreated when the network is
 * connected. Otherwise a PaymentZoneAction received between onStart and onStop loads them, and
 * only while the container is still empty.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaidFeatureBundle;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.payment.PaymentStrategy;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.SingleSelectedLinearLayout;
import com.galbeto.sdk.ui.widget.payment.FeaturePaymentItem;
import com.rey.material.widget.Button;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;

@SuppressWarnings("ConstantConditions")
public class FeaturesPaymentFragment extends BaseFragment {

    private SingleSelectedLinearLayout featuresContainer;

    private Button continueButton;

    private Map<Integer, List<String>> selectedFeatureNames = new HashMap<>();

    /**
     * True when PaymentFragment opened this page as FEATURES_AFTER_MEMBERSHIP; it then shows the
     * successful-payment prompt above the bundles.
     */
    private boolean afterMembershipPurchased;

    private StartPaymentInfo paymentInfo;

    /**
     * Created with the fragment, so the same listener instance is set again on each new view.
     */
    private OnClickListener continueClickListener = new FeaturesClickListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        paymentInfo = args.getParcelable(StartPaymentInfo.class.getSimpleName());
        afterMembershipPurchased = args.getBoolean("after_membership_purchased");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_pay_alt_features, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        continueButton = getView().findViewById(ViewIds.payment_button_continue);
        continueButton.setOnClickListener(continueClickListener);
        featuresContainer = getView().findViewById(ViewIds.payment_features_container);
        if (afterMembershipPurchased) {
            getView().findViewById(ViewIds.payment_successful_prompt).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When offline nothing is loaded here; the container stays empty, which is what lets
        // onServerAction load it later.
        if (getApp().getNetworkManager().isConnected()) {
            loadFeatures();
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
        // The empty check keeps a second PaymentZoneAction from adding every bundle again.
        if (featuresContainer.getChildCount() == 0)
            loadFeatures();
    }

    private void loadFeatures() {
        PaymentVariantData paymentVariant = paymentInfo.getPaymentVariant();

        PaymentStrategy strategy = getApp().getPaymentManager().getPaymentStrategy();
        List<PaidFeatureBundle> bundles = strategy.buildFeatureBundles(paymentVariant.getActions());

        FeaturePaymentItem item;
        // With one bundle, it is selected whatever its default flag; with three, the one whose
        // stock is default is selected. setSelectedIndex follows addView, so the selected index
        // already exists in the container.
        for (PaidFeatureBundle bundle : bundles) {
            item = new FeaturePaymentItem(getContext());
            item.setFeatureBundle(bundle);
            featuresContainer.addView(item);
            // preselect the only bundle or the default one
            if (bundles.size() == 1 || bundle.getStock().isDefault())
                featuresContainer.setSelectedIndex(bundles.indexOf(bundle));
        }
        // The other-features view is shown only when the strategy reports itself available, and it
        // is hidden with GONE so it takes no space.
        setOtherFeaturesVisible(strategy.isAvailable());
    }

    private void setOtherFeaturesVisible(boolean visible) {
        getView().findViewById(ViewIds.other_features).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The selected item's stock, or null while no item is selected.
     */
    final Stock getSelectedStock() {
        // The cast holds for what loadFeatures adds, since it adds only FeaturePaymentItem views.
        View selectedView = featuresContainer.getSelectedView();
        return selectedView == null ? null : ((FeaturePaymentItem) selectedView).getStock();
    }
}
