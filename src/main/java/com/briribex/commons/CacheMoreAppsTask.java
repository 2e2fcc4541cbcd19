package com.briribex.commons;

import com.lorsarex.sdk.quavinix;

class CacheMoreAppsTask implements Runnable {
	@Override
	public void run() {
		try {
			// Any exception while caching is swallowed, so the task never throws.
			quavinix sdk = com.lorsarex.sdk.quavinix.sharedmfhfhrtrete();
			sdk.cachezczfdhjtyu();
		} catch(Exception e) {
		}
	}
}
