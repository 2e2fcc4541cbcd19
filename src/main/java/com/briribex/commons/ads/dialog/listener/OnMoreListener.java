package com.briribex.commons.ads.dialog.listener;

/**
 * Invoked by MoreClick1Listener and MoreClick2Listener when a more control is tapped.
 */
public interface OnMoreListener {
    public void onMoreClick();
}
