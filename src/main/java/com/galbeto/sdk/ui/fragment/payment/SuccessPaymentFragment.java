/*
 * Success page: inflates its layout and, once the activity is created, wires the close button to
 * SuccessCloseClickListener. It also gives the contact section the same policy text as the failed
 * page. It reads none of the arguments PaymentFragment passes it.
 */
package com.galbeto.sdk.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.ui.widget.PaymentPageContactInfoSection;

public class SuccessPaymentFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_pay_alt_success, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // getView() is set by this point, since onCreateView has already returned the layout.
        getView().findViewById(ViewIds.close_btn).setOnClickListener(new SuccessCloseClickListener(this));
        PaymentPageContactInfoSection contactInfo = getView().findViewById(ViewIds.info_section);
        contactInfo.setPolicyText("result");
    }

}
