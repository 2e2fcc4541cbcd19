/*
 * Sleeps delayMs, then invokes the callback and sets AdManager.bannerPending if that flag is still
 * false. Whoever sets the flag first, this task or a banner listener, stops the callback from
 * firing.
 */
package com.briribex.commons;

import com.briribex.commons.banner.Callback;

class DelayedBannerCheckTask implements Runnable {
	private final int delayMs;
    private final Callback callback;

    DelayedBannerCheckTask(int delayMs, Callback callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }

	@Override
	public void run() {
		try {
			// An interrupted sleep is ignored, so the check then runs early.
			Thread.sleep(delayMs);
		} catch (Exception e) {
		}

		if (!AdManager.bannerPending) {
			callback.invoke();
			AdManager.bannerPending = true;
		}
	}
}
