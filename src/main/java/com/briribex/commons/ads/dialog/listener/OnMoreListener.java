package com.briribex.commons.ads.dialog.listener;

/**
 * Invoked by MoreClickListener when a more control is tapped.
 */
public interface OnMoreListener {
    public void onMoreClick();
}
