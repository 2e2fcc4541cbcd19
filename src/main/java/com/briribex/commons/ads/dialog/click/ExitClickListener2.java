package com.briribex.commons.ads.dialog.click;

import android.view.View;

class ExitClickListener2 implements View.OnClickListener {
    final ExitDialogView owner;

    ExitClickListener2(ExitDialogView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View paramView) {
        // Calls onExitEvent only when an exit listener is set; otherwise ignored.
        if (owner.exitListener != null)
            owner.exitListener.onExitEvent();
    }
}
