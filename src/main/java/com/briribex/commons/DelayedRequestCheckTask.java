/*
 * Sleeps delayMs, then invokes the callback if AdManager.requestSucceeded is still false.
 * RequestResultListener sets that flag when a response's result is "true", so a success that
 * arrives before the delay suppresses the callback.
 */
package com.briribex.commons;

import com.briribex.commons.banner.Callback;

class DelayedRequestCheckTask implements Runnable {
	private final int delayMs;
    private final Callback callback;

    DelayedRequestCheckTask(int delayMs, Callback callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }

	@Override
	public void run() {
		try {
			Thread.sleep(delayMs);
		} catch (Exception e) {
		}

		if (!AdManager.requestSucceeded) {
			callback.invoke();
		}
	}
}
