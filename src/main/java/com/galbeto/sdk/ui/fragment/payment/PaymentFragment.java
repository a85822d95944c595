/*
 * Hosts the payment flow and swaps its pages as child fragments: membership or features first,
 * then success or failure, with a retry from failure. Pages post StockSelectedEvent on the event
 * bus, and for Google payments this records the current page and starts a purchase through the
 * PaymentManager's strategy. A PaymentFailedEvent shows the failed page. A PaymentRefreshEvent
 * asks the server for payment zones, and the resulting PaymentZoneAction decides between the
 * features-after-membership page and the success page. Current and origin steps survive in the
 * instance state, and bus and server registrations last only from onStart to onStop.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.event.payment.PaymentFailedEvent;
import com.galbeto.sdk.event.payment.PaymentRefreshEvent;
import com.galbeto.sdk.event.payment.StockSelectedEvent;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.ui.fragment.BaseFragment;

import tn.network.core.models.data.payapi.Stock;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.payment.PaymentWay;
import tn.phoenix.api.actions.payapi.PaymentZoneAction;

import static com.galbeto.sdk.model.GATracking.Action.OPEN;
import static com.galbeto.sdk.model.GATracking.Action.SELECT;
import static com.galbeto.sdk.model.GATracking.Action.SHOW;
import static com.galbeto.sdk.model.GATracking.Category.PAYMENT_GW;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.FAILED;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.FEATURES;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.FEATURES_AFTER_MEMBERSHIP;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.MEMBERSHIP;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.PAYMENT;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.SUCCESS;
import static com.galbeto.sdk.ui.fragment.payment.PaymentStep.UNKNOWN;

public class PaymentFragment extends BaseFragment implements PaymentRetryListener {

    private StartPaymentInfo paymentInfo;

    /**
     * The step whose page the child container shows, or PAYMENT while a retried purchase runs; it
     * is UNKNOWN until the first page.
     */
    private PaymentStep currentStep = UNKNOWN;

    /**
     * The step that was showing when the last Google purchase started; onServerAction uses it to
     * tell a membership purchase from the others.
     */
    private PaymentStep originStep = UNKNOWN;

    /**
     * A refresh is waiting for its PaymentZoneAction; a stop drops the wait and onStart asks again.
     */
    private boolean refreshPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentInfo = getArguments().getParcelable(StartPaymentInfo.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_payment_alt, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // On first creation only, paid users start at FEATURES and others at MEMBERSHIP. On
            // recreation no page is committed, since the child fragment manager restores its own
            // fragments; only the step fields are read back.
            PaymentStep defaultStep = getApp().getUserManager().getCurrentUser().isPaid() ? FEATURES : MEMBERSHIP;
            goToStep(defaultStep);
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void goToStep(PaymentStep step) {
        showStep(step, null);

        // Only the two entry pages report a page visit, so FEATURES_AFTER_MEMBERSHIP passes here
        // without one. For Google payments an OPEN event is tracked with the zone name, or with a
        // fixed fallback label when the via names no zone.
        if (step == MEMBERSHIP || step == FEATURES) {
            String via = paymentInfo.getPaymentVariant().getVia();
            getApp().getNetworkManager().sendPaymentPageVisit(via, paymentInfo.getUserId());
            if (paymentInfo.getPaymentVariant().getPaymentWay().equals(PaymentWay.GOOGLE)) {
                PaymentZone paymentZone = PaymentZone.valueByVia(via);
                if (paymentZone != null) {
                    getApp().getAnalyticsManager().trackEvent(PAYMENT_GW, OPEN, paymentZone.name());
                } else {
                    getApp().getAnalyticsManager().trackEvent(PAYMENT_GW, OPEN, "tell_about_error_to_android_team_TL");
                }
            }
        }
    }

    /**
     * stock is read only for FAILED and PAYMENT and must be non-null there.
     */
    private void showStep(PaymentStep step, Stock stock) {
        Bundle args = new Bundle();
        // Every page gets the current payment info in its arguments; onServerAction may have
        // swapped its variant just before.
        args.putParcelable(StartPaymentInfo.class.getSimpleName(), paymentInfo);
        Fragment fragment = null;
        switch (step) {
            case MEMBERSHIP: {
                fragment = createMembershipFragment();
                currentStep = MEMBERSHIP;
                break;
            }
            // Falls through to FEATURES, adding only the after-membership flag. currentStep
            // therefore becomes FEATURES, while the SHOW event below still tracks
            // FEATURES_AFTER_MEMBERSHIP.
            case FEATURES_AFTER_MEMBERSHIP:
                args.putBoolean("after_membership_purchased", true);
            case FEATURES: {
                fragment = createFeaturesFragment();
                currentStep = FEATURES;
                break;
            }
            case SUCCESS: {
                currentStep = SUCCESS;
                fragment = new SuccessPaymentFragment();
                break;
            }
            case FAILED: {
                currentStep = FAILED;
                fragment = createFailedFragment();
                args.putString("sku", stock.getSku());
                break;
            }
            // The purchase of the stock starts again; the page shown stays.
            case PAYMENT: {
                currentStep = PAYMENT;
                getApp().getPaymentManager().getPaymentStrategy().purchase(stock);
                break;
            }
        }
        // PAYMENT and UNKNOWN create no page. Each page replaces the container and goes on the
        // back stack under its class's simple name, which stepFromBackStackName later maps back to
        // a step.
        if (fragment != null) {
            fragment.setArguments(args);
            final String fragmentName = fragment.getClass().getSimpleName();
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.fragment_container, fragment, fragmentName)
                    .addToBackStack(fragmentName)
                    .commit();
        }
        getApp().getAnalyticsManager().trackEvent(PAYMENT_GW, SHOW, step.name());
    }

    private MembershipPaymentFragment createMembershipFragment() {
        return new MembershipPaymentFragment();
    }

    private FeaturesPaymentFragment createFeaturesFragment() {
        return new FeaturesPaymentFragment();
    }

    private FailedPaymentFragment createFailedFragment() {
        FailedPaymentFragment fragment = new FailedPaymentFragment();
        // The failed page calls back into onRetry when its retry button is pressed.
        fragment.setRetryListener(this);
        return fragment;
    }

    @Override
    public void onRetry(String sku) {
        // The sku kept by the failed page is looked up again as a stock and purchased under the
        // PAYMENT step.
        showStep(PAYMENT, getApp().getPaymentManager().getStockBySku(sku));
    }

    public void onEvent(StockSelectedEvent event) {
        // Other payment ways ignore the selection here.
        if (paymentInfo.getPaymentVariant().getPaymentWay() == PaymentWay.GOOGLE) {
            originStep = currentStep;
            getApp().getAnalyticsManager().trackEvent(PAYMENT_GW, SELECT, event.getStock().getSku());
            getApp().getPaymentManager().getPaymentStrategy().purchase(event.getStock());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getEventBus().register(this);

        if (!getApp().getNetworkManager().isConnected())
            getApp().getNetworkManager().connect();
        // The event is handled directly, not posted, so the registration and the zone request that
        // onStop cut off are made again.
        if (refreshPending)
            onEvent(new PaymentRefreshEvent());
    }

    public void onEvent(ProfileUpdatedEvent event) {
        getApp().getDialogManager().dismissDialog("Connection");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering all server actions also ends a pending refresh wait, while refreshPending
        // stays true for onStart.
        getEventBus().unregister(this);
        getApp().getNetworkManager().unregisterAllServerActions(this);
    }

    /**
     * Registers for a single PaymentZoneAction; onServerAction unregisters on the first one, and
     * onStop until onStart asks again.
     */
    public void onEvent(PaymentRefreshEvent event) {
        refreshPending = true;
        getApp().getNetworkManager().registerServerActions(this, PaymentZoneAction.class);
        getApp().getNetworkManager().requestPaymentZones();
    }

    public void onServerAction(PaymentZoneAction action) {
        refreshPending = false;
        getApp().getNetworkManager().unregisterAllServerActions(this);
        // after a membership purchase the features are offered, if there are any
        if (originStep == MEMBERSHIP) {
            // The SIDE_MENU variant is read after the purchase. It replaces paymentInfo's variant
            // before goToStep, so the features page receives it in its arguments.
            PaymentVariantData paymentVariantData = getApp().getPaymentManager().getPaymentVariant(PaymentZone.SIDE_MENU);
            if (paymentVariantData.hasActions()) {
                paymentInfo.setPaymentVariant(paymentVariantData);
                goToStep(FEATURES_AFTER_MEMBERSHIP);
            } else {
                // Nothing left to offer: the success page, whose close button leaves the page.
                showStep(SUCCESS, null);
            }
        } else {
            showStep(SUCCESS, null);
        }
    }

    public void onEvent(PaymentFailedEvent event) {
        showStep(FAILED, event.getStock());
    }

    public boolean handleBackPress() {
        boolean handled = true;
        // Only the PAYMENT step consumes the back press. During a retry with back stack
        // [MembershipPaymentFragment, FailedPaymentFragment], the count is 2 and the entry at
        // index 0 maps to MEMBERSHIP, and then the failed page is popped. With one entry the step
        // stays PAYMENT. Other steps return false.
        switch (currentStep) {
            case PAYMENT: {
                FragmentManager fragmentManager = getChildFragmentManager();
                int backStackCount = fragmentManager.getBackStackEntryCount();
                if (backStackCount > 1)
                    currentStep = stepFromBackStackName(fragmentManager.getBackStackEntryAt(backStackCount - 2).getName());
                getChildFragmentManager().popBackStack();
                break;
            }
            default: {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields start as UNKNOWN and only ever hold steps, so a name is always written for
        // restoreState's valueOf.
        outState.putString("current_step", currentStep.name());
        outState.putString("payment_origin_step", originStep.name());
    }

    private void restoreState(Bundle savedInstanceState) {
        currentStep = PaymentStep.valueOf(savedInstanceState.getString("current_step"));
        originStep = PaymentStep.valueOf(savedInstanceState.getString("payment_origin_step"));
    }

    private PaymentStep stepFromBackStackName(String backStackName) {
        // The names of the failed and success pages map to UNKNOWN.
        PaymentStep step = PaymentStep.UNKNOWN;
        if (MembershipPaymentFragment.class.getSimpleName().equals(backStackName))
            step = MEMBERSHIP;
        else if (FeaturesPaymentFragment.class.getSimpleName().equals(backStackName))
            step = FEATURES;
        return step;
    }
}
