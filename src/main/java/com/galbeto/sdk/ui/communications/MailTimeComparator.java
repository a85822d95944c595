/*
 * Orders mail messages by getTime, oldest first; a null argument throws NullPointerException.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.model.MailMessage;

import java.util.Comparator;

class MailTimeComparator implements Comparator<MailMessage> {
    @Override
    public int compare(MailMessage obj1, MailMessage obj2) {

        if (obj1 == null || obj2 == null) {
            throw new NullPointerException("Could not compare objects to null");
        }

        long date1 = obj1.getTime();
        long date2 = obj2.getTime();

        if (date1 == date2) {
            return 0;
        } else if (date1 <= date2) {
            return -1;
        } else {
            return 1;
        }
    }
}
