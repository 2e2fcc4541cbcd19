package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Same cancel relay again; a tap with no no-listener is silently ignored.
 */
class CancelClick3Listener implements View.OnClickListener {
    final ExitDialogView owner;

    CancelClick3Listener(ExitDialogView view) {
        this.owner = view;
    }

    public void onClick(View paramView) {
        if (owner.noListener != null)
            owner.noListener.onCancelEvent();
    }
}
