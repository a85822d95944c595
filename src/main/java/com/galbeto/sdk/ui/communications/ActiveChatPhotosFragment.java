/*
 * Shows the image messages exchanged with one chat partner in a swipeable pager, opened at the
 * message whose id comes in the arguments. The opened message comes from the in-memory mail list
 * or, failing that, from the database through MessageLoadCallback. initPhotos then works out the
 * partner, gathers that partner's image messages and picks the start position. currentPosition is
 * shared with PhotoListCallback, PhotoPageListener and the saved state, and updateTitle reads it
 * to write the name, time and counter. setupPager must have run before showPhotos, because
 * showPhotos uses the adapter that setupPager creates.
 */
package com.galbeto.sdk.ui.communications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.database.MessengerRestrictionDao;
import com.galbeto.sdk.event.OpenScreenEvent;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.ui.fragment.ContentFragment;
import com.galbeto.sdk.util.DateFormatter;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.ProfileAction;

public class ActiveChatPhotosFragment extends ContentFragment {

    private ViewPager photosPager;
    private TextView disclaimerPrompt;
    /**
     * Package-private so PhotosCheckedListener can hide the box once it has been used.
     */
    CheckBox alwaysShowCheckbox;
    private TextView timeText;
    private ImageView disclaimerButton;
    private TextView counterText;

    /**
     * The other side of the opened message, set by initPhotos; it picks the photos, matches
     * profile replies and keys the stored open-all setting.
     */
    String partnerId;
    /**
     * Stays -1 until initPhotos runs. It is also -1 when the opened message is not among the
     * loaded photos, and while the photos still come from the database.
     */
    int currentPosition = -1;
    /**
     * The index space of both currentPosition and the pager; taken from memory it is sorted by
     * time, and from the database it is filled by PhotoListCallback.
     */
    List<ImageMailMessage> photoMessages = new ArrayList<ImageMailMessage>();
    ChatPhotoAdapter photosAdapter;
    Profile partner;

    /**
     * Sorts the in-memory photos oldest first.
     */
    private Comparator<MailMessage> timeComparator = new MailTimeComparator();

    /**
     * Set to true by PhotosCheckedListener when the always-show box changes.
     */
    boolean alwaysShow;
    private View bottomInfo;
    /**
     * Toggled by DisclaimerClickListener; it works on the prompt, the button and the bottom info
     * container handed over in onViewCreated.
     */
    DisclaimerHelper disclaimerHelper;

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_communications_active_chat_photos;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        photosPager = view.findViewById(ViewIds.photos_pager);
        disclaimerPrompt = view.findViewById(ViewIds.disclaimer_prompt);
        alwaysShowCheckbox = view.findViewById(ViewIds.always_show_photos_checkbox);
        timeText = view.findViewById(ViewIds.chat_message_time);
        disclaimerButton = view.findViewById(ViewIds.disclaimer_button);
        counterText = view.findViewById(ViewIds.photos_counter);
        bottomInfo = getView().findViewById(ViewIds.bottom_info_container);

        disclaimerHelper = new DisclaimerHelper(getContext(), disclaimerPrompt, disclaimerButton, bottomInfo);
    }

    @Override
    public void onDestroyView() {
        // The widget references are cleared so the fragment keeps none of the destroyed view;
        // onViewCreated looks them up again for a new view.
        super.onDestroyView();
        photosPager = null;
        disclaimerPrompt = null;
        alwaysShowCheckbox = null;
        timeText = null;
        disclaimerButton = null;
        counterText = null;
        bottomInfo = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts false while the screen is started and true once it stops, so the two posts must
        // stay paired.
        getEventBus().post(new OpenScreenEvent(false));
    }

    @Override
    public void onStop() {
        super.onStop();
        getEventBus().post(new OpenScreenEvent(true));
    }

    @Override
    protected GATracking.Pages getTrackingPage() {
        return GATracking.Pages.CHAT_PHOTOS_PAGER;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String messageId = getArguments().getString("message_id");
        MailMessage message = getApp().getMailManager().findById(messageId);
        // A message missing from memory is read from the database, and the callback later runs
        // initPhotos and showPhotos.
        if (message == null) {
            MessageLoadCallback callback = new MessageLoadCallback(this, this, savedInstanceState);
            getApp().getDatabaseManager().getMailDao().loadMessage(messageId, callback);
        } else {
            initPhotos(savedInstanceState, message);
        }

        // The restriction DAO is handed to the listener so a change of the box can be stored for
        // this partner.
        MessengerRestrictionDao dao = getApp().getDatabaseManager().getMessengerRestrictionDao();
        alwaysShowCheckbox.setOnCheckedChangeListener(new PhotosCheckedListener(this, dao));

        disclaimerButton.setOnClickListener(new DisclaimerClickListener(this));

        // Runs after either branch; on the in-memory path currentPosition is already known, so the
        // pager opens straight at the right page.
        setupPager();
        updateTitle();
    }

    void initPhotos(@Nullable Bundle savedInstanceState, @NonNull MailMessage message) {
        // The partner is the recipient when the current user sent the message, and the sender
        // otherwise.
        partnerId = getApp().getUserManager().isCurrentUser(message.getSenderId()) ? message.getRecipientId() : message.getSenderId();
        partner = getApp().getUserManager().getProfile(partnerId);
        // A missing profile is requested, and onServerAction redraws the title once the reply for
        // this partner arrives.
        if (partner == null) {
            getApp().getNetworkManager().requestProfile(partnerId, "ActiveChatPhotos");
        }
        // The stored open-all choice for this partner is delivered to OpenAllPhotosCallback.
        getApp().getDatabaseManager().getMessengerRestrictionDao().isOpenAllPhotos(partnerId, new OpenAllPhotosCallback(this, this));

        loadPhotos(message);

        // A restored position wins over the opened message's own index.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("key_current_position");
        } else {
            // indexOf relies on MailMessage equality. It gives -1 if the message is not an image
            // exchanged with this partner, or while PhotoListCallback has not brought the photos.
            currentPosition = photoMessages.indexOf(message);
        }
    }

    private void setupPager() {
        photosAdapter = new ChatPhotoAdapter(this, getActivity());
        photosPager.setAdapter(photosAdapter);
        // Jumps to the position initPhotos found, or to -1 when the photos are still loading.
        photosPager.setCurrentItem(currentPosition);
        // Added after the first jump, so that jump is not reported to the listener.
        photosPager.addOnPageChangeListener(new PhotoPageListener(this));
    }

    /**
     * Shows the photos and the position that initPhotos or PhotoListCallback found after the pager
     * was set up.
     */
    void showPhotos() {
        photosAdapter.notifyDataSetChanged();
        // Jumps without a scroll animation.
        photosPager.setCurrentItem(currentPosition, false);
        updateTitle();
    }

    final void updateTitle() {
        // No title while the position is not a valid index into photoMessages.
        if (currentPosition < 0 || currentPosition >= photoMessages.size()) {
            return;
        }
        MailMessage message = photoMessages.get(currentPosition);
        timeText.setText(formatTitle(message));
        // The counter is one-based: position 2 in a list of 5 photos shows "3/5".
        counterText.setText(String.format(DateFormatter.getLocale(getActivity()), "%d/%d", currentPosition + 1, photoMessages.size()));
    }

    private String formatTitle(MailMessage message) {
        // The name stays empty until the partner's profile is loaded.
        String name = partner != null ? partner.getLogin() : "";
        String time = DateFormatter.timeFormat.format(message.getTime());
        return String.format(DateFormatter.getLocale(getActivity()), "%s, %s", name, time);
    }

    private void loadPhotos(MailMessage opened) {
        // A view created again runs this again: the photos are loaded anew, not added twice.
        photoMessages.clear();
        for (MailMessage message : getApp().getMailManager().getItems()) {
            // Keeps messages sent to or received from the partner that are of image type; the cast
            // relies on image-type messages being ImageMailMessage.
            if ((message.getRecipientId().equals(partnerId) || message.getSenderId().equals(partnerId)) && message.getType().equals(MailType.IMB_IMAGE)) {
                photoMessages.add((ImageMailMessage) message);
            }
        }

        // No photos in memory means a database load, and PhotoListCallback fills the list and sets
        // the position when it returns.
        if (photoMessages.isEmpty()) {
            PhotoListCallback listCallback = new PhotoListCallback(this, this, opened);
            getApp().getDatabaseManager().getMailDao().loadMessagesWithUser(partnerId, listCallback);
        } else {
            Collections.sort(photoMessages, timeComparator);
        }
    }

    public void onServerAction(ProfileAction action) {
        // Only a successful reply about this partner changes the title.
        if (action.isSuccess() && partnerId.equals(action.getUserId())) {
            partner = getApp().getUserManager().getProfile(action.getUserId());
            updateTitle();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initPhotos, where a saved position replaces the opened message's index.
        outState.putInt("key_current_position", currentPosition);
    }

    @Override
    protected boolean allowsBackNavigation() {
        return true;
    }
}
