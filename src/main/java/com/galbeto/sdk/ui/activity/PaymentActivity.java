/*
 * Runs a payment flow for a logged-in user, and finishes at once otherwise. The StartPaymentInfo
 * extra, keyed by its class's simple name, picks the payment way. On first creation that way
 * selects the content fragment. It also decides whether the back toolbar shows and whether payment
 * setup starts, both only for ways other than MOB_SITE. The activity stays registered with the
 * payment manager from onCreate to onDestroy, and forwards activity results to it.
 */
package com.galbeto.sdk.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.ui.fragment.payment.PaymentFragment;
import com.galbeto.sdk.util.DeviceHelper;

import tn.network.core.models.data.payment.PaymentWay;

public class PaymentActivity extends BaseActivity {

    private Fragment contentFragment;

    @Override
    protected int getLayoutId() {
        return ResourceIds.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!app.getNetworkManager().isLoggedIn()) {
            finish();

        } else {
            if (!DeviceHelper.isTablet(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            StartPaymentInfo paymentInfo = getIntent().getParcelableExtra(StartPaymentInfo.class.getSimpleName());

            // The fragment is added only on first creation; after recreation the fragment manager
            // restores it.
            if (savedInstanceState == null) {
                showPaymentFragment(paymentInfo);
            }

            // MOB_SITE hides the toolbar and skips setup; any other way shows a back toolbar and
            // starts setup.
            boolean mobWay = paymentInfo.getPaymentVariant().getPaymentWay().equals(PaymentWay.MOB_SITE);
            configureToolbar(!mobWay);

            app.getPaymentManager().register(this);
            if (!mobWay) {
                app.getPaymentManager().startSetup();
            }
        }
    }

    private void configureToolbar(boolean visible) {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (visible) {
            toolbar.setNavigationIcon(DrawableIds.ic_button_back_normal);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.getPaymentManager().handleActivityResult(requestCode, resultCode, data);
    }

    private void showPaymentFragment(StartPaymentInfo paymentInfo) {
        // MOB_SITE gets the mediator's mobile-site fragment and GOOGLE gets a PaymentFragment.
        switch (paymentInfo.getPaymentVariant().getPaymentWay()) {
            case MOB_SITE:
                contentFragment = app.getFragmentMediator().createMobSitePaymentFragment();
                break;
            case GOOGLE:
                contentFragment = new PaymentFragment();
                break;
        }

        Bundle args = new Bundle();
        // The fragment receives the same info, under the same key the activity read it with.
        args.putParcelable(StartPaymentInfo.class.getSimpleName(), paymentInfo);
        contentFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().
                replace(ViewIds.content_container, contentFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The toolbar's up arrow behaves like the back key, so a PaymentFragment can intercept it
        // too.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        PaymentFragment curFragment = contentFragment instanceof PaymentFragment ?
                (PaymentFragment) contentFragment : null;

        // Default back runs unless the content is a PaymentFragment whose handleBackPress returns
        // true.
        if (curFragment == null || !curFragment.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getPaymentManager().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app's paused flag is set while this screen is resumed and cleared when it stops.
        app.setPaused(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        app.setPaused(false);
    }
}
