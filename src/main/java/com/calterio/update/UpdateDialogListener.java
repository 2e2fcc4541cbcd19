/*
 * One instance serves both buttons of the update dialog for a single UpdateResponse and tells the
 * presses apart by which.
 */
package com.calterio.update;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The update dialog's buttons: the positive one starts the download.
 */
class UpdateDialogListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final UpdateResponse response;

    UpdateDialogListener(Context context, UpdateResponse response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            calterioUpdateAgent.startDownload(context, response);
        }
    }
}
