package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Same cancel relay as CancelClick1Listener, kept as a separate listener instance.
 */
class CancelClick2Listener implements View.OnClickListener {
    final ExitDialogView owner;

    CancelClick2Listener(ExitDialogView view) {
        this.owner = view;
    }

    public void onClick(View paramView) {
        if (owner.noListener != null)
            owner.noListener.onCancelEvent();
    }
}
