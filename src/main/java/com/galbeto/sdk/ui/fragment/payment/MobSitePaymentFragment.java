/*
 * Loads a payment page into a web view, built from the StartPaymentInfo in the arguments, and
 * hides the progress bar once loading ends.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.StartPaymentInfo;
import com.galbeto.sdk.ui.fragment.BaseFragment;

/**
 * The mobile-site way: the server's payment page for the offer's via (and the member it concerns),
 * in a web view, with the progress bar shown until the page has loaded.
 */
public class MobSitePaymentFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_payment_web, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold the info under its class's simple name.
        StartPaymentInfo paymentInfo = getArguments().getParcelable(StartPaymentInfo.class.getSimpleName());
        // Declared final so the web view client below can hide it.
        final View progressBar = getView().findViewById(ViewIds.payment_progress_bar);
        WebView webView = getView().findViewById(ViewIds.payment_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs each time a page finishes, so a redirect just hides the bar again.
                progressBar.setVisibility(View.GONE);
            }
        });

        // Starts from the server url, adds a mobsite path segment and a via parameter; Uri.Builder
        // encodes the parameter values.
        Uri.Builder url = Uri.parse(getApp().getServerSettings().serverUrl).buildUpon().appendPath("mobsite")
                .appendQueryParameter("via", paymentInfo.getPaymentVariant().getVia());
        // userId is appended only when the info carries one, giving mobsite?via=V&userId=U;
        // otherwise only via is sent.
        if (paymentInfo.getUserId() != null) {
            url.appendQueryParameter("userId", paymentInfo.getUserId());
        }
        webView.loadUrl(url.build().toString());
    }
}
