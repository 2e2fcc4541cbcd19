package com.briribex.commons.ads.dialog.click;

import android.view.View;

/**
 * Relays a more tap to the dialog's more-listener; skipped when unset.
 */
class MoreClick1Listener implements View.OnClickListener {
    final ExitDialogView owner;

    MoreClick1Listener(ExitDialogView view) {
        this.owner = view;
    }

    public void onClick(View paramView) {
        if (owner.moreListener != null)
            owner.moreListener.onMoreClick();
    }
}
