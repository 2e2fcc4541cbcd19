/*
 * Single no-argument callback for a receive event, carrying no payload.
 */
package com.briribex.commons.ads.dialog.listener;

public interface OnReceiveListener {
    public void onReceiveEvent();
}
