/*
 * On a more click, calls AdManager.showDialog with the stored context, whereas the Activity
 * variant calls SDK.showMoreGames instead.
 */
package com.briribex.commons;

import android.content.Context;

import com.briribex.commons.ads.dialog.listener.OnMoreListener;

class ContextMoreGamesListener implements OnMoreListener {
    private final Context context;

    ContextMoreGamesListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMoreClick() {
        AdManager.showDialog(context);
    }
}
