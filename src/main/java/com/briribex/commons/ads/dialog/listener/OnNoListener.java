package com.briribex.commons.ads.dialog.listener;

/**
 * Invoked by CancelClickListener when a cancel control is tapped.
 */
public interface OnNoListener {
    public void onCancelEvent();
}
