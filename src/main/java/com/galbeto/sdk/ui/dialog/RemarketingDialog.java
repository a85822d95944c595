/*
 * Builds a ConfirmDialog whose content is a BannerImageView, which the application's remarketing
 * manager fills for the set campaign. The setters must run before the dialog is created, and the
 * close flag decides whether the dialog gets a negative button or none at all.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.remarketing.BannerImageView;
import com.galbeto.sdk.remarketing.RemarketingCampaign;

import tn.network.core.models.data.RemarketingBanner;

/**
 * Shows a remarketing campaign's banner, with a close button when asked for.
 */
public class RemarketingDialog extends ConfirmDialog {

    private RemarketingCampaign campaign;
    private RemarketingBanner banner;
    private boolean showCloseButton;

    public void setCampaign(RemarketingCampaign campaign) {
        this.campaign = campaign;
    }

    public void setBanner(RemarketingBanner banner) {
        this.banner = banner;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Buttons are chosen before super.onCreateDialog builds the AlertDialog; with
        // showCloseButton false the empty array leaves the dialog without buttons.
        setButtons(showCloseButton ? new DialogButton[]{DialogButton.NEGATIVE} : new DialogButton[0]);
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        BannerImageView bannerView = new BannerImageView(getActivity());
        // Without a campaign the banner view is still set as the content, but nothing is loaded
        // into it.
        if (campaign != null) {
            ((DatingApplication) getActivity().getApplication()).getRemarketingManager().showBanner(bannerView, campaign);
        }
        dialog.setView(bannerView);
        return dialog;
    }
}
