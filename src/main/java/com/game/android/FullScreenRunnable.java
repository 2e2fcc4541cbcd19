/*
 * Posted to the UI thread from onCreate, it calls SDK.showFullScreen at most once while the static
 * fullScreenShown flag stays true.
 */
package com.game.android;

import com.briribex.commons.SDK;

class FullScreenRunnable implements Runnable {
	final LibgdxActivity activity;

	FullScreenRunnable(LibgdxActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {

		if (!LibgdxActivity.fullScreenShown){
			SDK.showFullScreen(activity.gameCore.activity);
				LibgdxActivity.fullScreenShown = true;
		}
	}
}
