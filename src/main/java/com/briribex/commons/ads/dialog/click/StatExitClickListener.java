/*
 * Click handler that, on each tap, first logs the fixed event name op_exit0_click through
 * ResourceUtils.trackEvent, then passes its constructor-supplied key and Context to
 * ResourceUtils.openUrl.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.view.View;

import com.briribex.commons.util.ResourceUtils;

//点击广告条目出现的统计
class StatExitClickListener implements View.OnClickListener {
    final ExitDialogView owner;
    private final Context context;
    private final String key;

    StatExitClickListener(ExitDialogView view, Context context, String key) {
        this.owner = view;
        this.context = context;
        this.key = key;
    }

    public void onClick(View view) {
        ResourceUtils.trackEvent(context, "op_exit0_click");
        ResourceUtils.openUrl(context, key);
    }
}
