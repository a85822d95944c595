/*
 * Offers the paid group chat with custom buy and skip texts.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.event.ShowPaymentEvent;

/**
 * Offers the paid group chat; buying asks for the payment screen.
 */
public class GroupChatBannerDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setTitle(getString(StringIds.groupchat_banner_text_top));
        setMessage(getString(StringIds.groupchat_banner_text_bottom));
        setPositiveText(getString(StringIds.groupchat_banner_buy));
        setNegativeText(getString(StringIds.group_chat_banner_skip));
        setButtons(DialogButton.NEGATIVE, DialogButton.POSITIVE);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only posts the event; whatever shows the payment screen listens on the bus. Skip just
        // closes the dialog, and the base listener is bypassed.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((DatingApplication) getActivity().getApplication()).getEventBus().post(new ShowPaymentEvent());
        }
    }
}
