/*
 * Calls SDK.showMoreGames with AdManager.mainActivity, read at click time.
 */
package com.briribex.commons;

import com.briribex.commons.ads.dialog.listener.OnMoreListener;

class MoreGamesClickListener implements OnMoreListener {
    @Override
    public void onMoreClick() {
        SDK.showMoreGames(AdManager.mainActivity);
    }
}
