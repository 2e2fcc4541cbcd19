/*
 * Posts message 108 every intervalMs while AdManager.adShowing is true; clearing the flag ends the
 * loop at its next check.
 */
package com.briribex.commons;

class PollingTask implements Runnable {
	private final int intervalMs;

	PollingTask(int intervalMs) {
		this.intervalMs = intervalMs;
	}

	@Override
	public void run() {
		while (AdManager.adShowing) {
			AdManager.handler.sendEmptyMessage(108);
			try {
				Thread.sleep(intervalMs);
			} catch (InterruptedException e) {
			}
		}
	}
}
