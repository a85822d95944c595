/*
 * Posts a MailSavedEvent when the single-message save started in MailManager.addIfAbsent reports
 * back, without reading the result's content.
 */
package com.galbeto.sdk.manager;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.event.MailSavedEvent;
import com.galbeto.sdk.model.MailMessage;

class MailSavedCallback implements ResultCallback<MailMessage> {

    final MailManager manager;

    MailSavedCallback(MailManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(@NonNull LoadResult<MailMessage> result) {
        manager.app.getEventBus().post(new MailSavedEvent());
    }

}
