/*
 * Click handler that, on each tap, passes the key and Context fixed at construction to
 * ResourceUtils.openUrl, so every tap targets the same key whichever view is clicked.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.view.View;

import com.briribex.commons.util.ResourceUtils;

class OpenUrlClickListener implements View.OnClickListener {
    final ExitDialogView owner;
    private final Context context;
    private final String key;

    OpenUrlClickListener(ExitDialogView view, Context context, String key) {
        this.owner = view;
        this.context = context;
        this.key = key;
    }

    public void onClick(View view) {
        ResourceUtils.openUrl(context, key);
    }

}
