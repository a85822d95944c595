/*
 * Drops from the MailManager's in-memory list every message whose session id is below a threshold
 * delivered by an asynchronous load. It runs through the manager's handler, so the list changes on
 * the UI thread; stored messages are not touched.
 */
package com.galbeto.sdk.manager;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.model.MailMessage;

import java.util.Iterator;

class ClearOldMessagesTask extends UiThreadCallback<Integer> {

    final MailManager manager;

    public ClearOldMessagesTask(MailManager manager) {
        super(manager.handler);
        this.manager = manager;
    }

    @UiThread
    @Override
    public void onUiResult(@NonNull LoadResult<Integer> result) {
        // A null result leaves the list as it is.
        if (result.data != null) {
            int sessionIdThreshold = result.data;

            Iterator<MailMessage> iterator = manager.messages.iterator();
            while (iterator.hasNext()) {
                // Example: with threshold 5, messages stamped with sessions 3 and 4 go while those
                // from 5 up stay. Removing through the iterator avoids a
                // ConcurrentModificationException.
                if (iterator.next().getSessionId() < sessionIdThreshold) {
                    iterator.remove();
                }
            }
        }
    }
}
