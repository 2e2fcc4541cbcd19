package com.calterio.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers an update check's status on the main thread: to the update listener, and as the update
 * dialog when an update is available (status 0) and auto popup is on.
 */
class UpdateHandler extends Handler {
    UpdateHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        UpdateResponse response = (UpdateResponse) msg.obj;
        if (calterioUpdateAgent.updateListener != null) {
            calterioUpdateAgent.updateListener.onUpdateReturned(msg.what, response);
        }
        if (msg.what == 0 && calterioUpdateAgent.autoPopup) {
            calterioUpdateAgent.showUpdateDialog(calterioUpdateAgent.appContext, response);
        }
    }
}
