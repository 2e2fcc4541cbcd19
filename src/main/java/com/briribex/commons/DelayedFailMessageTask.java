/*
 * Sleeps one second, going on even if interrupted, then posts message 107 to AdManager.handler.
 */
package com.briribex.commons;

class DelayedFailMessageTask implements Runnable {

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception ex) {
		}
		AdManager.handler.sendEmptyMessage(107);
	}
}
