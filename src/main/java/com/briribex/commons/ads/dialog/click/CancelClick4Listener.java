package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Fourth identical cancel relay; a null no-listener makes the tap a no-op.
 */
class CancelClick4Listener implements View.OnClickListener {
    final ExitDialogView owner;

    CancelClick4Listener(ExitDialogView view) {
        this.owner = view;
    }

    public void onClick(View paramView) {
        if (owner.noListener != null)
            owner.noListener.onCancelEvent();
    }
}
