package com.briribex.commons.ads.dialog.listener;

/**
 * Invoked by the four CancelClick listeners when a cancel control is tapped.
 */
public interface OnNoListener {
    public void onCancelEvent();
}
