package com.briribex.commons.ads.dialog.listener;

/**
 * Invoked by ExitClickListener when the dialog's exit control is tapped.
 */
public interface OnExitListener {
    public void onExitEvent();
}
