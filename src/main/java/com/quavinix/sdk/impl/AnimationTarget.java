package com.quavinix.sdk.impl;

import android.view.View;

/**
 * What a page animation moves: the view its holder currently shows.
 */
public class AnimationTarget {

    public interface ViewHolder {
        View getView();
    }

    public ViewHolder holder;

    public AnimationTarget(ViewHolder holder) {
        this.holder = holder;
    }
}
