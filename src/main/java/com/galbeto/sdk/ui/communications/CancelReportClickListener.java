/*
 * Handles the tap that withdraws a report on the open chat mate. It first posts an event on the
 * fragment's bus, then asks the user manager to cancel the report for the fragment's profile.
 */
package com.galbeto.sdk.ui.communications;

import android.view.View;

import com.galbeto.sdk.event.ErrorEvent;

/**
 * Withdraws the report of this chat mate. The busy state shows until the ReportUserAction answer
 * reaches the fragment.
 */
class CancelReportClickListener implements View.OnClickListener {

    final ActivePrivateChatFragment fragment;

    CancelReportClickListener(ActivePrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Posted before the cancel request is made, so the event is always on the bus ahead of the
        // request.
        fragment.getEventBus().post(ErrorEvent.show("ActivePrivateChatFragment"));
        fragment.getDatingApplication().getUserManager().cancelReport(fragment.profile);
    }
}
