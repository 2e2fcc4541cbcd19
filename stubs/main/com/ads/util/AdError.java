/* Stand-in for the vxluowre SDK's error record. */
package com.ads.util;

import android.content.Context;

public class AdError {
	private final String message;

	public AdError(Context context, String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
