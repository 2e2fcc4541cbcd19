/*
 * On a cancel event, sets AdManager.exitDialogShown back to false.
 */
package com.briribex.commons;

import com.briribex.commons.ads.dialog.listener.OnNoListener;

class CancelListener implements OnNoListener {
    @Override
    public void onCancelEvent() {
        AdManager.exitDialogShown = false;
    }
}
