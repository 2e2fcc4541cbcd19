package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Same more relay as MoreClick1Listener; a null more-listener makes the tap do nothing.
 */
class MoreClick2Listener implements View.OnClickListener {
    final ExitDialogView paramExitDialogView;

    MoreClick2Listener(ExitDialogView exitDialogView) {
        this.paramExitDialogView = exitDialogView;
    }

    public void onClick(View paramView) {
        if (paramExitDialogView.moreListener != null)
            paramExitDialogView.moreListener.onMoreClick();
    }
}
