/*
 * Turns message codes 101, 102 and 103 into shown, clicked and dismissed callbacks on the
 * manager's listener, setting loaded on 101.
 */
package com.briribex.commons.ads.splash;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashAdManager manager;

	SplashHandler(SplashAdManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message message) {
		// With no listener every message is dropped, the loaded update included.
		if (this.manager.listener != null)
			switch (message.what) {
			default:
				return;
			case 101:
				manager.loaded = true;
				this.manager.listener.onAdShown(manager);
				return;
			case 102:
				this.manager.listener.onAdClicked(manager);
				return;
			case 103:
				this.manager.listener.onAdDismissed(manager);
				return;
			}
		
	}
}
