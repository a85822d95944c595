/*
 * Builds a one-button dialog whose message is the formatted availability time.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.galbeto.sdk.StringIds;

/**
 * Tells when more users can be rated again, from the "availability_time" argument (ms).
 */
public class AvailabilityTimeDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing key reads as 0, and null arguments throw.
        long time = getArguments().getLong("availability_time");
        setTitle(getString(StringIds.like_or_not_out_of_likes));
        // Formats the date and the time together, in the device's locale settings.
        setMessage(DateUtils.formatDateTime(getActivity(), time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        return super.onCreateDialog(savedInstanceState);
    }
}
