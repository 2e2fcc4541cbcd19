package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.dialog.listener.OnMoreListener;

class ActivityMoreGamesListenerAlt implements OnMoreListener {
    private final Activity activity;

    ActivityMoreGamesListenerAlt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        // Uses the activity captured at construction instead of AdManager.mainActivity.
        SDK.showMoreGames(activity);
    }
}
