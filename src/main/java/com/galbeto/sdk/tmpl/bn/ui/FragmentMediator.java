/*
 * Decides which activities and fragments back this template's screens and opens the chat, profile,
 * settings, contact and photo screens. Each opener builds a fragment, sometimes with an argument
 * bundle, and passes it to showFragment. Some choices are made at runtime: a resource flag picks
 * the authentication fragment, and tablet detection picks the start and search screens. Photo
 * upload is sent to the capture screen, which MainActivity also opens directly after registration.
 */
package com.galbeto.sdk.tmpl.bn.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.tmpl.ids.BoolIds;
import com.galbeto.sdk.tmpl.bn.ui.activity.AuthActivity;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.tmpl.bn.ui.capture.CapturePhotoFragment;
import com.galbeto.sdk.contactus.view.ContactUsFragment;
import com.galbeto.sdk.module.auth.login.AuthContainerFragment;
import com.galbeto.sdk.module.auth.step.fragment.StepAuthFragment;
import com.galbeto.sdk.module.favorites.FavoritesTabsFragment;
import com.galbeto.sdk.module.profile.bn.OwnProfileFragmentBN;
import com.galbeto.sdk.module.profile.bn.ProfileFragmentBN;
import com.galbeto.sdk.module.search.grid.SearchGridFragment;
import com.galbeto.sdk.module.settings.bn.NotificationSettingsFragmentBN;
import com.galbeto.sdk.ui.messaging.fragment.CommunicationsFragment;
import com.galbeto.sdk.ui.messaging.fragment.MessagesFragment;
import com.galbeto.sdk.ui.communications.CommunicationsChat;
import com.galbeto.sdk.ui.communications.ChatType;
import com.galbeto.sdk.ui.fragment.home.HomeFragment;
import com.galbeto.sdk.ui.fragment.home.TabletStartFragment;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.ResultsCallback;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.ui.fragment.BaseFragment;
import com.galbeto.sdk.util.DeviceHelper;

import tn.network.core.models.data.profile.Profile;

public class FragmentMediator extends com.galbeto.sdk.ui.FragmentMediator {

	public FragmentMediator(Context context) {
		super(context);
	}

	@Override
	public Class getAuthActivityClass() {
		return AuthActivity.class;
	}

	@Override
	protected BaseAuthFragment createAuthFragment() {
		// The use_step_auth resource flag picks the flow: true gives StepAuthFragment, false gives
		// AuthContainerFragment.
		return context.getResources().getBoolean(BoolIds.use_step_auth) ? new StepAuthFragment() :
				new AuthContainerFragment();
	}

	@Override
	public Class getMainActivityClass() {
		return MainActivity.class;
	}

	@Override
	protected ContentFragment createMessagesFragment() {
		return new MessagesFragment();
	}

	@Override
	protected ContentFragment createOwnProfileFragment() {
		return new OwnProfileFragmentBN();
	}

	@Override
	public void showOwnProfile(boolean showUploadDialog) {
		Bundle args = new Bundle();

		// The flag reaches the base openOwnProfile inside this bundle, so the key must match the
		// one the profile screen reads.
		args.putBoolean("extra_key_show_upload_dialog", showUploadDialog);

		openOwnProfile(args);
	}

	/**
	 * The chats, single chat, rooms and user chat openers all reuse CommunicationsFragment and
	 * differ only in the flags and chat they put in its arguments.
	 */
	@Override
	public void openChats() {
		Fragment fragment = new CommunicationsFragment();
		Bundle args = new Bundle();
		args.putBoolean("KEY_IS_SINGLE_LIST", true);
		// Rooms are disabled here, while openRooms sets key_rooms_only instead.
		args.putBoolean("key_disable_rooms", true);
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	@Override
	public Fragment createHomeFragment() {
		return new HomeFragment();
	}

	@Override
	public Fragment createStartFragment() {
		// Tablets get TabletStartFragment, and phones keep the base start fragment.
		return DeviceHelper.isTablet(getCurrentActivity()) ? new TabletStartFragment() : super.createStartFragment();
	}

	@Override
	public void openChat(CommunicationsChat chat) {
		Fragment fragment = new CommunicationsFragment();
		Bundle args = new Bundle();
		args.putBoolean("KEY_IS_SINGLE_LIST", true);
		// The chat is passed as a Parcelable under the same key that openChatWithUser uses.
		args.putParcelable("key_chat_to_open", chat);
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	@Override
	public void openRooms() {
		CommunicationsFragment fragment = new CommunicationsFragment();

		Bundle args = new Bundle();
		args.putBoolean("KEY_IS_SINGLE_LIST", true);
		args.putBoolean("key_rooms_only", true);
		fragment.setArguments(args);

		showFragment(fragment, true);
	}

	@Override
	public void openChatWithUser(Profile profile) {
		Fragment fragment = new CommunicationsFragment();
		Bundle args = new Bundle();
		// Unlike the other chat openers, this bundle sets no KEY_IS_SINGLE_LIST flag.
		args.putBoolean("key_communicate_with_user", true);

		// Only the profile is known here, so a new PRIVATE chat is built that carries just the
		// user's id.
		CommunicationsChat chat = new CommunicationsChat();
		chat.setType(ChatType.PRIVATE);
		chat.setUserId(profile.getId());

		args.putParcelable("key_chat_to_open", chat);
		fragment.setArguments(args);
		showFragment(fragment, true);
	}

	@Override
	public Fragment createFavoritesFragment() {
		return new FavoritesTabsFragment();
	}

	/**
	 * This is not an override. createProfileScreen delegates here, so a subclass can swap the
	 * profile fragment by overriding only this method.
	 */
	protected BaseFragment createProfileFragment() {
		return new ProfileFragmentBN();
	}

	@Override
	protected Fragment createProfileScreen() {
		return createProfileFragment();
	}

	@Override
	public void showNotificationSettings() {
		showFragment(new NotificationSettingsFragmentBN(), true);
	}

	@Override
	public void showContactUs() {
		showFragment(new ContactUsFragment(), true);
	}

	/**
	 * This template's photos come from the capture screen.
	 */
	@Override
	public void showPhotoUpload() {
		openCapturePhoto();
	}

	/**
	 * Unlike the other screens opened here, this one passes false as the second argument to
	 * showFragment. MainActivity calls it directly after registration.
	 */
	public void openCapturePhoto() {
		showFragment(new CapturePhotoFragment(), false);
	}

	@Override
	public ResultsCallback createSearchFragment() {
		// Tablets search through SearchGridFragment, and phones keep the base search screen.
		return DeviceHelper.isTablet(getCurrentActivity()) ? new SearchGridFragment() : super.createSearchFragment();
	}
}
