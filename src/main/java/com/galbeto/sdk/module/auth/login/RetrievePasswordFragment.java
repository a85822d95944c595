/*
 * The password-retrieval screen: it inflates its layout and opens the soft keyboard on its input
 * when the enter animation ends.
 */
package com.galbeto.sdk.module.auth.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ui.fragment.BaseRetrievePasswordFragment;

public class RetrievePasswordFragment extends BaseRetrievePasswordFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_retrieve_password_bn, container, false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero id means no custom animation, so null is returned and the keyboard is not opened
        // from here.
        if (nextAnim == 0) {
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // The keyboard opens when the enter animation ends, not when the screen leaves.
        if (enter) {
            animation.setAnimationListener(new RetrievePasswordAnimationListener(this));
        }
        return animation;
    }

    /**
     * Needs an attached activity for the system service; inputView comes from the base class.
     */
    final void showPasswordKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showSoftInput because the input method attaches to the focused
        // view; the flags value 0 requests no special behaviour.
        inputView.requestFocus();
        imm.showSoftInput(inputView, 0);
    }
}
