/* Stand-in for the vxluowre SDK's error dispatcher: logs the error. */
package com.ads.core;

import android.util.Log;

import com.ads.util.AdError;

public class Dispatcher {
	public static void dispatch(AdError error) {
		Log.e("vxluowre", error.getMessage());
	}
}
