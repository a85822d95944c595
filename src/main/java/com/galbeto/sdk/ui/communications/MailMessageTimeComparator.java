/*
 * Orders chat messages by ascending message time, with equal times comparing as 0; a null argument
 * throws.
 */
package com.galbeto.sdk.ui.communications;

import java.util.Comparator;

class MailMessageTimeComparator implements Comparator<ChatMessage> {
    @Override
    public int compare(ChatMessage lhs, ChatMessage rhs) {
        return compareMessages(lhs, rhs);
    }

    public int compareMessages(ChatMessage lhs, ChatMessage rhs) {
        if (lhs == null || rhs == null) {
            throw new NullPointerException("Could not compare objects to null");
        }

        long time1 = lhs.getMessage().getTime();
        long time2 = rhs.getMessage().getTime();

        if (time1 == time2) {
            return 0;
        }
        // Equal times already returned 0, so this acts as a strict comparison: 100 vs 200 gives
        // -1.
        return time1 <= time2 ? -1 : 1;
    }
}
