/* Stand-in for the juload SDK's entry object: the project only constructs it with an activity. */
package com.juload;

import android.app.Activity;

public class jushow {
	public jushow(Activity activity) {
	}
}
