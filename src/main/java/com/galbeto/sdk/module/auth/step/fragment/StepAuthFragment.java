/*
 * Supplies the step layout and the three forms the shared auth fragment swaps in: registration,
 * login and password retrieval. The base class decides when each create method runs; this class
 * only chooses the concrete fragments and the container they go into.
 */
package com.galbeto.sdk.module.auth.step.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.module.auth.login.LoginFragment;
import com.galbeto.sdk.module.auth.login.RegistrationFragment;
import com.galbeto.sdk.module.auth.login.RetrievePasswordFragment;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.BaseRegistrationFragment;
import com.galbeto.sdk.ui.fragment.BaseRetrievePasswordFragment;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseLoginFragment;

/**
 * The auth screen in steps: one form at a time below the animated logo.
 */
public class StepAuthFragment extends BaseAuthFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(ResourceIds.fragment_auth_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores the container the base class uses for the forms. It is set only after
        // super.onViewCreated has returned.
        fragmentContainer = view.findViewById(ViewIds.fragment_container);
    }

    @Override
    protected BaseRegistrationFragment createRegistrationFragment() {
        return new RegistrationFragment();
    }

    @Override
    protected BaseLoginFragment createLoginFragment() {
        return new LoginFragment();
    }

    @Override
    protected BaseRetrievePasswordFragment createRetrievePasswordFragment() {
        return new RetrievePasswordFragment();
    }
}
