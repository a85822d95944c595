/*
 * Posts a MailSavedEvent once the batch save started in MailManager.addAll reports back, whatever
 * the result holds; neither its data nor its errors are read.
 */
package com.galbeto.sdk.manager;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.event.MailSavedEvent;
import com.galbeto.sdk.model.MailMessage;

import java.util.List;

class MailListSavedCallback implements ResultCallback<List<MailMessage>> {

    final MailManager manager;

    MailListSavedCallback(MailManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(@NonNull LoadResult<List<MailMessage>> result) {
        manager.app.getEventBus().post(new MailSavedEvent());
    }

}
