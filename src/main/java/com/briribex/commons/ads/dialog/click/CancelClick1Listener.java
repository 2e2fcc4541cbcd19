package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Relays a cancel tap to the dialog's no-listener; does nothing when unset.
 */
class CancelClick1Listener implements View.OnClickListener {
    final ExitDialogView owner;

    CancelClick1Listener(ExitDialogView view) {
        this.owner = view;
    }

    public void onClick(View paramView) {
        if (owner.noListener != null)
            owner.noListener.onCancelEvent();
    }
}
