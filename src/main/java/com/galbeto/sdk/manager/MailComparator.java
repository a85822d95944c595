/*
 * Orders mail by time, later first, reducing the time difference to 1, -1 or 0, so equal times
 * compare as equal.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.MailMessage;

import java.util.Comparator;

/**
 * Orders the cached mail newest first.
 */
class MailComparator implements Comparator<MailMessage> {

    @Override
    public int compare(MailMessage first, MailMessage second) {
        long difference = second.getTime() - first.getTime();
        return difference > 0 ? 1 : difference < 0 ? -1 : 0;
    }
}
