/*
 * Forwards exit events to the wrapped listener; a null listener fails only when an event arrives,
 * not at construction.
 */
package com.briribex.commons;

import com.briribex.commons.ads.dialog.listener.OnExitListener;

class ExitListenerWrapper implements OnExitListener {
    private final OnExitListener listener;

    ExitListenerWrapper(OnExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onExitEvent() {
        listener.onExitEvent();
    }
}
