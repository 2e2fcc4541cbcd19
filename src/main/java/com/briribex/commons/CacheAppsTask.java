/*
 * Asks the quavinix shared instance to run cachezczfdhjtyu; an Exception from that call is
 * dropped, so it does not escape run.
 */
package com.briribex.commons;

import com.lorsarex.sdk.quavinix;

class CacheAppsTask implements Runnable {
	@Override
	public void run() {
		try {
			quavinix.sharedmfhfhrtrete().cachezczfdhjtyu();
		} catch(Exception e) {
		}
	}
}
