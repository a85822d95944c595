/*
 * Binds the cached profile for the id in the arguments at once when there is one, then asks the
 * server for a fresh copy each time the fragment starts. onServerAction rebinds when the matching
 * answer arrives. The user id is read in onActivityCreated and used by every later method.
 */
package com.galbeto.sdk.module.profile.bn;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.FragmentMediator;
import com.galbeto.sdk.ui.adapter.ProfilePhotoPagerAdapter;
import com.galbeto.sdk.ui.fragment.ContentFragment;

import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.ProfileAction;

/**
 * Another user's profile, by the id in its arguments: photos, name, age and place, loaded from the
 * server when not known yet; the chat button opens the chat with the user.
 */
public class ProfileFragmentBN extends ContentFragment implements View.OnClickListener {

    private String userId;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_user_profile_bn;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold the id. Without arguments this throws, and a null id makes the
        // equals call in onServerAction fail.
        userId = getArguments().getString(FragmentMediator.KEY_PROFILE_ID);
        getView().findViewById(ViewIds.chat_button).setOnClickListener(this);
        // May be null when the profile was never loaded; the fields then stay unfilled until the
        // server answers.
        Profile profile = getApp().getUserManager().getProfile(userId);
        if (profile != null) {
            bindProfile(profile);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen refreshes the profile. The class name
        // goes along with the request as a tag.
        getApp().getNetworkManager().requestProfile(userId, ProfileFragmentBN.class.getSimpleName());
    }

    @Override
    public String getTitle() {
        Profile profile = getApp().getUserManager().getProfile(userId);
        // Null until the profile is known.
        return profile != null ? profile.getLogin() : null;
    }

    public void onServerAction(ProfileAction action) {
        // Ignores failed answers, answers about other users, and answers that arrive after the
        // view is gone.
        if (action.isSuccess() && userId.equals(action.getUserId()) && getView() != null) {
            bindProfile(getApp().getUserManager().getProfile(userId));
        }
    }

    /**
     * Sets a new pager adapter on every bind, replacing any earlier one, and expects a non-null
     * profile.
     */
    private void bindProfile(Profile profile) {
        ((ViewPager) getView().findViewById(ViewIds.photos_pager)).setAdapter(new ProfilePhotoPagerAdapter(getActivity(), profile));
        ((TextView) getView().findViewById(ViewIds.user_profile_name)).setText(profile.getLogin());
        ((TextView) getView().findViewById(ViewIds.user_profile_age)).setText(String.valueOf(profile.getAge()));
        ((TextView) getView().findViewById(ViewIds.user_profile_location)).setText(profile.getGeo().getCity());
    }

    @Override
    public void onClick(View v) {
        // Passes the profile from the cache, which is null if it never loaded.
        getFragmentMediator().openChatWithUser(getApp().getUserManager().getProfile(userId));
    }
}
