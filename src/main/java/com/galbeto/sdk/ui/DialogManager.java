/*
 * Shows and dismisses dialogs and progress spinners for one activity at a time, through a single
 * shared instance. Dialog fragments go through showFragment, which adds them under a tag to the
 * activity's support fragment manager only when no fragment with that tag is attached. Spinners
 * are kept in a map keyed by tag, so a repeated request for a tag reuses the spinner still on
 * screen. The constructor stores only the application and its network manager, so setActivity must
 * be called before any method that reads the activity. Subclasses can replace the protected
 * factory methods to change how dialogs are built.
 */
package com.galbeto.sdk.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.galbeto.sdk.AppStyles;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.manager.NetworkManager;
import com.galbeto.sdk.manager.PaymentManager;
import com.galbeto.sdk.remarketing.RemarketingCampaign;
import com.galbeto.sdk.ui.dialog.AppUpdateNoticeDialog;
import com.galbeto.sdk.ui.dialog.AvailabilityTimeDialog;
import com.galbeto.sdk.ui.dialog.ChangeScreennameDialog;
import com.galbeto.sdk.ui.dialog.ChatGuideDialog;
import com.galbeto.sdk.ui.dialog.ConfirmDialog;
import com.galbeto.sdk.ui.dialog.DialogAdapter;
import com.galbeto.sdk.ui.dialog.DialogButton;
import com.galbeto.sdk.ui.dialog.DialogListener;
import com.galbeto.sdk.ui.dialog.EmailDialog;
import com.galbeto.sdk.ui.dialog.GroupChatBannerDialog;
import com.galbeto.sdk.ui.dialog.ListItemDialog;
import com.galbeto.sdk.ui.dialog.NotificationDialog;
import com.galbeto.sdk.ui.dialog.PaymentVariantDialog;
import com.galbeto.sdk.ui.dialog.PermissionRequest;
import com.galbeto.sdk.ui.dialog.PermissionRequestDialog;
import com.galbeto.sdk.ui.dialog.ProfileDialog;
import com.galbeto.sdk.ui.dialog.RemarketingDialog;
import com.galbeto.sdk.ui.dialog.ResultListener;
import com.galbeto.sdk.ui.dialog.ReviewDialog;
import com.galbeto.sdk.ui.dialog.SendPhotoDialog;
import com.galbeto.sdk.ui.dialog.SubscriptionPromoDialog;
import com.galbeto.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tn.network.core.models.data.Property;
import tn.network.core.models.data.RemarketingBanner;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Profile;

public class DialogManager {

    /**
     * Spinners by tag. An entry is put only after its spinner was shown, so every stored dialog
     * was once on screen; hidden ones linger until getOrShowProgress or dismissProgress meets
     * them.
     */
    private Map<String, ProgressDialog> progressDialogs = new HashMap<>();
    /**
     * Lazily created by getInstance and then shared by every caller.
     */
    private static DialogManager instance;

    /**
     * Null until setActivity runs. showFragment, dismissDialog and getOrShowProgress check for
     * null, but methods such as showNoNetworkDialog, showRemarketingDialog and hasDialog call it
     * directly and need it set.
     */
    protected FragmentActivity activity;
    protected DatingApplication app;
    protected NetworkManager networkManager;

    /**
     * The application context is cast to DatingApplication, so the context must come from an app
     * whose Application class is one; otherwise the cast throws ClassCastException.
     */
    protected DialogManager(Context context) {
        app = (DatingApplication)context.getApplicationContext();
        networkManager = app.getNetworkManager();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static DialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new DialogManager(context);
        }

        return instance;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The tag acts as a de-duplication key: if a fragment with that tag is already attached, the
     * new dialog is silently not shown.
     */
    public final void showFragment(DialogFragment dialog, String tag) {
        if (activity != null && activity.getSupportFragmentManager() != null && activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // show() commits the transaction; if the activity has already saved its state this
            // throws IllegalStateException, which is logged, and the dialog is dropped.
            try {
                dialog.show(transaction, tag);
            } catch (IllegalStateException e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Only a spinner that is still showing is dismissed and removed. An entry that stopped showing
     * stays in the map until getOrShowProgress drops it.
     */
    public final void dismissProgress(String tag) {
        ProgressDialog progressDialog = progressDialogs.get(tag);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialogs.remove(tag);
        }
    }

    /**
     * Each overload fills in one default and forwards: no title, then a single positive button,
     * then cancelable. The six-argument form builds the ConfirmDialog and shows it.
     */
    public final void showDialog(String tag, DialogListener listener, String message) {
        showDialog(tag, listener, null, message);
    }

    public final void showDialog(String tag, DialogListener listener, String title, String message) {
        showDialog(tag, listener, title, message, DialogButton.POSITIVE);
    }

    public void showDialog(String tag, DialogListener listener, String title, String message, DialogButton... buttons) {
        showDialog(tag, listener, title, message, true, buttons);
    }

    public void showDialog(String tag, DialogListener listener, String title, String message, boolean cancelable, DialogButton... buttons) {
        ConfirmDialog dialog = createConfirmDialog(title, message, buttons);
        dialog.setListener(listener);
        dialog.setCancelable(cancelable);
        showFragment(dialog, tag);
    }

    /**
     * The listener is null, so pressing the button triggers no callback from this class.
     */
    public void showMessage(String tag, String title, String message) {
        showDialog(tag, null, title, message);
    }

    /**
     * Closes the spinner or the dialog shown under the tag.
     */
    public void dismissDialog(String tag) {
        dismissProgress(tag);
        // Both steps always run, so a tag shared by a spinner and a fragment closes both.
        // dismissAllowingStateLoss lets the dismissal go through even after state is saved.
        if (activity != null) {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The instanceof test also rejects a null lookup result.
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    public void showProgress(String tag, String message) {
        ProgressDialog progress = getOrShowProgress(tag, message);
        // Cancellation is turned off even when the spinner was reused from the map, or was never
        // shown because the activity was missing or finishing.
        progress.setCancelable(false);
    }

    /**
     * Example: the first call with tag "x" creates, shows and stores a spinner. A second call
     * while it shows returns the same one and ignores the new message. Once it is hidden, the
     * stale entry is removed and a fresh spinner is shown. The result is never null, but when the
     * activity is null or finishing it is neither shown nor stored, so dismissProgress cannot
     * reach it.
     */
    public ProgressDialog getOrShowProgress(String tag, String message) {
        ProgressDialog progress;
        if (progressDialogs.containsKey(tag)) {
            // Only non-null dialogs are ever put in the map, so progress is non-null here.
            progress = progressDialogs.get(tag);

            if (progress.isShowing()) {
                return progress;
            } else {
                progressDialogs.remove(tag);
            }
        }

        progress = createProgressDialog(message);
        if (activity != null && !activity.isFinishing()) {
            progress.show();
            progressDialogs.put(tag, progress);
        }

        return progress;
    }

    /**
     * Builds an indeterminate spinner with the progress dialog style, the given message and no
     * title.
     */
    private ProgressDialog createProgressDialog(String message) {
        // Without an activity the unshown spinner is built on the application context.
        ProgressDialog progress = new ProgressDialog(activity != null ? activity : app, AppStyles.Dialog_Progress);
        progress.setMessage(message);
        progress.setTitle(null);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        return progress;
    }

    /**
     * Passes lengths of 0 and 0 through createDefaultListItemDialog. A null tag is used, so
     * nothing blocks a second copy.
     */
    public void showListItemDialog(long id, ResultListener listener) {
        ListItemDialog dialog = createDefaultListItemDialog(id);
        dialog.setResultListener(listener);
        showFragment(dialog, null);
    }

	public void showListItemDialog(long id, ResultListener listener, int initialLength, int fullLength) {
		ListItemDialog dialog = createListItemDialog(id, initialLength, fullLength);
		dialog.setResultListener(listener);
		showFragment(dialog, null);
	}

    private ListItemDialog createDefaultListItemDialog(long id) {
        return createListItemDialog(id, 0, 0);
    }

    /**
     * Protected factory so a subclass can return its own ListItemDialog.
     */
    protected ListItemDialog createListItemDialog(long id, int initialLength, int fullLength) {
        return ListItemDialog.newInstance(id, initialLength, fullLength);
    }

    /**
     * No tag and no title, with the default single positive button.
     */
    public void showGenericError() {
        showDialog(null, null, null, app.getString(StringIds.error_occurred_try_again));
    }

    public void showErrorMessage(String message) {
        showDialog(null, null, message);
    }

    /**
     * Built directly rather than through createConfirmDialog. It reads its text from the activity,
     * so setActivity must have run. It cannot be cancelled, so the user has to press the positive
     * button.
     */
    public void showNoNetworkDialog(final DialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(activity.getString(StringIds.error_no_network));
        dialog.setListener(listener);
        dialog.setCancelable(false);
        dialog.setButtons(DialogButton.POSITIVE);
        showFragment(dialog, null);
    }

    public void showImageSendError() {
        showErrorMessage(app.getString(StringIds.photo_upload_failed));
    }

    /**
     * The warning text is the two string parts joined by a newline.
     */
    public void showAntiScamDialog() {
        showDialog(null, null, app.getString(StringIds.antiscam_safe_dating),
                app.getString(StringIds.antiscam_warning_part1) + "\n" + app.getString(StringIds.antiscam_warning_part2));
    }

    /**
     * The address travels in the arguments bundle under "email". The class-name tag allows only
     * one such dialog at a time.
     */
    public void showEmailDialog(String email) {
        EmailDialog dialog = new EmailDialog();
        Bundle args = new Bundle();
        args.putString("email", email);
        dialog.setArguments(args);
        showFragment(dialog, EmailDialog.class.getSimpleName());
    }

    public void showNoPhotosDialog() {
        ConfirmDialog dialog = createConfirmDialog(null, activity.getString(StringIds.fb_no_photos), DialogButton.POSITIVE);
        dialog.setPositiveText(activity.getString(StringIds.ok));
        // FbNoPhotosCallback reacts only to the positive button.
        dialog.setListener(new FbNoPhotosCallback(this));
        showFragment(dialog, null);
    }

    public void showSendPhotoDialog(Uri uri) {
        SendPhotoDialog dialog = new SendPhotoDialog();
        dialog.setCancelable(false);
        Bundle args = new Bundle();
        args.putParcelable("key_content_uri", uri);
        dialog.setArguments(args);
        showFragment(dialog, "send_photo");
    }

    public void showMaintenanceDialog() {
        ConfirmDialog dialog = createConfirmDialog(null, activity.getString(StringIds.dialog_maintenance), DialogButton.POSITIVE);
        dialog.setPositiveText(activity.getString(StringIds.ok));
        dialog.setListener(new MaintenanceCallback(this));
        dialog.setCancelable(false);
        // Uses the tag "LocationError", so it is skipped while any fragment with that tag is
        // attached.
        showFragment(dialog, "LocationError");
    }

    /**
     * Shown only when the remarketing manager allows the campaign and no fragment holds the
     * "REMARKETING_DIALOG" tag.
     */
    public void showRemarketingDialog(RemarketingCampaign campaign, String campaignSource, boolean showCloseButton) {
        if (app.getRemarketingManager().canShow(campaign) &&
                activity.getSupportFragmentManager().findFragmentByTag("REMARKETING_DIALOG") == null) {
            RemarketingDialog dialog = new RemarketingDialog();
            dialog.setCampaign(campaign);
            showRemarketingFragment(dialog, showCloseButton);
        }
    }

    public void showRemarketingBanner(RemarketingBanner banner) {
        if (activity.getSupportFragmentManager().findFragmentByTag("REMARKETING_DIALOG") == null) {
            RemarketingDialog dialog = new RemarketingDialog();
            dialog.setBanner(banner);
            showRemarketingFragment(dialog, false);
        }
    }

    /**
     * Shows through the fragment manager directly rather than through showFragment, so the tag
     * check is left to the callers. The close-button flag is set after show() has been requested.
     */
    private void showRemarketingFragment(RemarketingDialog dialog, boolean showCloseButton) {
        dialog.show(activity.getSupportFragmentManager(), "REMARKETING_DIALOG");
        dialog.setShowCloseButton(showCloseButton);
    }

	public void showGroupChatBanner() {
        showFragment(new GroupChatBannerDialog(), "group_chat_banner");
	}

    /**
     * Buttons are passed in the given order. Protected so a subclass can supply a different
     * ConfirmDialog.
     */
    protected ConfirmDialog createConfirmDialog(String title, String message, DialogButton... buttons) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setButtons(buttons);
        dialog.setMessage(message);
        dialog.setTitle(title);
        return dialog;
    }

	public void showChangeScreennameDialog() {
        showFragment(new ChangeScreennameDialog(), "change_screenname");
	}

    public final void showProfileDialog(Profile profile, ArrayList<Property> props, String source) {
        ProfileDialog dialog = new ProfileDialog(profile, props, source);
        // The tag is the class name, so a second profile dialog is ignored while one is attached.
        showFragment(dialog, dialog.getClass().getSimpleName());
    }

    public void showAppUpdateNotice() {
        AppUpdateNoticeDialog dialog = new AppUpdateNoticeDialog();
        showFragment(dialog, null);
    }

    public void showNotificationDialog() {
        showFragment(new NotificationDialog(), null);
    }

    /**
     * Reads the activity without a null check, so setActivity must have run.
     */
    public boolean hasDialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    public void showNonCancelableDialog(String text, DialogListener listener) {
        ConfirmDialog dialog = createConfirmDialog(null, text, DialogButton.POSITIVE);
        dialog.setListener(listener);
        dialog.setCancelable(false);
        showFragment(dialog, null);
    }

    public void showUpdateAppDialog() {
        ConfirmDialog dialog = createConfirmDialog(null, app.getString(StringIds.update_app_motivation), DialogButton.NEGATIVE, DialogButton.POSITIVE);
        // The callback gets the dialog so it can dismiss it itself, since the dialog cannot be
        // cancelled.
        dialog.setListener(new UpdateAppCallback(this, dialog));
        dialog.setCancelable(false);
        showFragment(dialog, null);
    }

    public void showPermissionRequest(PermissionRequest permissionRequest) {
        PermissionRequestDialog dialog = PermissionRequestDialog.newInstance();
        dialog.setPermissionRequest(permissionRequest);
        dialog.setCancelable(false);
        showFragment(dialog, null);
    }

    public void showFacebookPermissionDenied(DialogListener listener) {
        showDialog("facebook_permissions_request", listener, null,
                app.getString(StringIds.facebook_auth_permission_declined),
                DialogButton.NEGATIVE, DialogButton.POSITIVE);
    }

    public void showChatGuide() {
        // Shown through the application's dialog manager instead of calling showFragment on this
        // instance.
        app.getDialogManager().showFragment(new ChatGuideDialog(), ChatGuideDialog.class.getSimpleName());
    }

    public void showSafeModeDialog() {
        String message = app.getResources().getString(StringIds.private_chat_turn_on_safe_mode);
        // SafeModeCallback enables safe mode on positive and posts a payment event on negative.
        showDialog(null, new SafeModeCallback(this), null, message, DialogButton.POSITIVE, DialogButton.NEGATIVE);
    }

    public void showAppDownloadingDialog() {
        String key = "app_is_downloading_from_server";
        // Uses getOrShowProgress rather than showProgress, so this spinner keeps the default
        // cancelable setting. It shares its key with dismissAppDownloadingDialog.
        getOrShowProgress(key, app.getString(StringIds.dialog_app_is_downloading));
    }

    public void dismissAppDownloadingDialog() {
        String key = "app_is_downloading_from_server";
        dismissProgress(key);
    }

    public void showCameraPermissionDialog(DialogListener listener) {
        String message = app.getResources().getString(StringIds.dialog_ask_camera_permission);

        showDialog(null, listener, null, message, DialogButton.POSITIVE);
    }

    public void showBlockedPermissionsDialog(String msg) {
        DialogListener listener = new BlockedPermissionsCallback(this);

        // The caller's text follows the standard prompt after a newline.
        String message = app.getString(StringIds.dialog_ask_user_blocked_permissions) + "\n" + msg;
        String title = app.getString(StringIds.dialog_ask_user_blocked_permissions_title);
        ConfirmDialog dialog = createConfirmDialog(title, message, DialogButton.POSITIVE, DialogButton.NEGATIVE);
        dialog.setPositiveText(activity.getString(StringIds.ok));
        dialog.setListener(listener);
        // The negative button carries the settings label, while the positive button reads ok.
        dialog.setNegativeText(app.getString(StringIds.side_navigation_settings));

        showFragment(dialog, null);
    }

    public void showReviewDialog() {
        showFragment(new ReviewDialog(), null);
    }

    public void showUploadPhotoDialog() {
        ConfirmDialog dialog = createConfirmDialog(null, app.getString(StringIds.photo_motivation_upload_photo), DialogButton.NEGATIVE, DialogButton.POSITIVE);
        // UploadPhotoCallback dismisses the dialog itself on negative.
        dialog.setListener(new UploadPhotoCallback(this, dialog));
        showFragment(dialog, null);
    }

    public void showPhotoNotApprovedDialog() {
        String message = app.getString(StringIds.photo_motivation_photo_not_approved);

        showDialog(null, new DialogAdapter(), message);
    }

    public void showAvailabilityDialog(long availabilityTime) {
        AvailabilityTimeDialog dialog = new AvailabilityTimeDialog();
        Bundle bundle = new Bundle();
        // The time travels in the arguments bundle under "availability_time".
        bundle.putLong("availability_time", availabilityTime);
        dialog.setArguments(bundle);
        showFragment(dialog, AvailabilityTimeDialog.class.getSimpleName());
    }

    public void showSubscriptionPromoDialog() {
        showFragment(new SubscriptionPromoDialog(), null);
    }

    public void showTryAgainDialog(DialogListener listener) {
        ConfirmDialog dialog = createConfirmDialog(null, app.getString(StringIds.error_occurred_try_again),
                DialogButton.POSITIVE, DialogButton.NEGATIVE);
        dialog.setListener(listener);
        dialog.setCancelable(false);
        // Cannot be cancelled, and its positive button is relabelled with the try-again string.
        dialog.setPositiveText(app.getString(StringIds.try_again));
        showFragment(dialog, null);
    }

    public void showDeactivateWarning(DialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setButtons(DialogButton.POSITIVE, DialogButton.NEGATIVE);
        dialog.setMessage(app.getString(StringIds.deactivate_account_warning));
        dialog.setNegativeText(app.getString(StringIds.dialog_button_negative));
        dialog.setPositiveText(app.getString(StringIds.yes));
        dialog.setListener(listener);
        showFragment(dialog, "deactivate_account_warning_dialog");
    }

    public void showDeactivatePrompt(DialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setButtons(DialogButton.POSITIVE, DialogButton.NEGATIVE);
        // Paid users get a reminder formatted with the expiry date and then the subscription type,
        // with the prompt string as title. Other users get the prompt string as the message and no
        // title.
        if (app.getUserManager().getCurrentUser().isPaid()) {
            PaymentManager paymentManager = app.getPaymentManager();
            String expireDate = paymentManager.getExpireDate();
            String subscriptionType = paymentManager.getSubscriptionType();
            dialog.setMessage(String.format(app.getString(StringIds.deactivate_account_reminder), expireDate, subscriptionType));
            dialog.setTitle(app.getString(StringIds.deactivate_account_prompt));
        } else
            dialog.setMessage(app.getString(StringIds.deactivate_account_prompt));
        dialog.setListener(listener);
        dialog.setNegativeText(app.getString(StringIds.no));
        dialog.setPositiveText(app.getString(StringIds.yes));
        showFragment(dialog, "deactivate_account_prompt_dialog");
    }

    public void showPleaseWait() {
        // Goes through showProgress, so the spinner cannot be cancelled. dismissPleaseWait closes
        // it under the same tag.
        showProgress(pleaseWaitTag, app.getString(StringIds.dialog_please_wait_title));
    }

    /**
     * Declared after its first use, which is fine because instance initializers run before any
     * method can be called.
     */
    private final String pleaseWaitTag = "please_wait_dialog";

    public void dismissPleaseWait() {
        dismissProgress(pleaseWaitTag);
    }

    public void showPaymentDialog(String paymentSource, PaymentVariantData paymentVariantData) {
        PaymentVariantDialog dialog = new PaymentVariantDialog();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", paymentSource);
        // The payment source is stored under the key "user_id", as the code has it.
        bundle.putParcelable("payment_data", paymentVariantData);
        dialog.setArguments(bundle);
        showFragment(dialog, PaymentVariantDialog.class.getSimpleName());
    }
}
