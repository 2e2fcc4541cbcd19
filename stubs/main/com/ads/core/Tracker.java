/* Stand-in for the vxluowre SDK's event tracker: hands the full-screen ad's events to the app's event delegate. */
package com.ads.core;

import com.ads.vxluowre;

import org.json.JSONObject;

public class Tracker {
	private static final Tracker instance = new Tracker();
	public vxluowre.AFEventDelegate delegate;

	public static Tracker getInstance() {
		return instance;
	}

	/** A click (true) or a close (false) of the ad screen. */
	public void report(boolean click, JSONObject event) {
		if (delegate == null) {
			return;
		}
		if (click) {
			delegate.onClick(event);
		} else {
			delegate.onClose(event);
		}
	}

	/** Whether an ad of the type was shown. */
	public void report(boolean shown, int type) {
		if (delegate != null) {
			delegate.onFinished(shown, type);
		}
	}
}
