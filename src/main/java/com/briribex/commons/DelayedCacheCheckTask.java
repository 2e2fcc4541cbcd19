/*
 * Sleeps delayMs, then invokes the callback only if AdManager.airPlayPending is still false.
 * SmartWallAdListener.onAdCached sets that flag. Unlike the banner check, this task never sets the
 * flag itself.
 */
package com.briribex.commons;

import com.briribex.commons.banner.Callback;

class DelayedCacheCheckTask implements Runnable {
	private final int delayMs;
    private final Callback callback;

    DelayedCacheCheckTask(int delayMs, Callback callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }

	@Override
	public void run() {
		try {
			Thread.sleep(delayMs);
		} catch (Exception e) {
		}

		if (!AdManager.airPlayPending) {
			callback.invoke();
		}
	}
}
