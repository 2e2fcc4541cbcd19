package com.quavinix.sdk.impl;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * An indeterminate bar shown beside the spinner while content loads.
 */
public class ProgressIndicator extends ProgressBar {
	public ProgressIndicator(Context context) {
		super(context, null, android.R.attr.progressBarStyleHorizontal);
		setIndeterminate(true);
	}
}
