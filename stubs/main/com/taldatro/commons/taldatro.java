/* Stand-in for the taldatro ad SDK's entry point: remembers the app id it was initialized with. */
package com.taldatro.commons;

import android.app.Activity;

public class taldatro {
	static String appId;

	public static void initialize(Activity activity, String appId) {
		taldatro.appId = appId;
	}
}
