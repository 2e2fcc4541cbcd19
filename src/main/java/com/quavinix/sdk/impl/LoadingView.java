/*
 * A centered loading panel that holds a spinner, which is handed a bold white "Loading..." label,
 * and a progress indicator, and arranges them by the forced orientation difference. relayout runs
 * once in construction and again each time it is called as an OrientationListener; each run
 * detaches both children and re-adds them with a new orientation, order and size. Angles 0 and 180
 * stack them vertically, 90 and 270 put them side by side, and opposite angles reverse which child
 * comes first.
 */
package com.quavinix.sdk.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsarex.sdk.Libraries.CBOrientation;
import com.lorsarex.sdk.quavinix;

public class LoadingView extends LinearLayout implements OrientationListener{
	private TextView label;
	private SpinnerView spinner;
	private ProgressIndicator indicator;
	
	public LoadingView(Context context) {
		super(context);
		initViews(context);
	}
	private void initViews(Context context) {
		this.setGravity(Gravity.CENTER);
		
		label = new TextView(this.getContext());
		label.setTextColor(Color.WHITE);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		label.setTypeface(null, Typeface.BOLD);
		label.setText("Loading...");
		label.setGravity(Gravity.CENTER);
		
		// The label goes to the spinner rather than to this layout, so this layout adds only the
		// spinner and the indicator.
		spinner = new SpinnerView(context, label);
		indicator = new ProgressIndicator(this.getContext());
				
		// relayout, called next, removes these two again and re-adds them with sized layout
		// params.
		this.addView(spinner);
		this.addView(indicator);
				
		relayout();
	}
	
	
	@Override
	public void relayout() {
		LinearLayout.LayoutParams spinnerLayoutParams;
		LinearLayout.LayoutParams mediumLayoutParams;
		LinearLayout.LayoutParams indicatorLayoutParams;
		
		// Both are detached first because addView throws for a child that already has a parent.
		this.removeView(spinner);
		this.removeView(indicator);
		
		float scale = this.getContext().getResources().getDisplayMetrics().density;
		// Sizes are dp scaled to pixels: at density 2.0 the margin is 40 px and the indicator's 32
		// dp thickness becomes 64 px.
		int margin = Math.round(20 * scale);
		CBOrientation.Difference forcedOrientationDifference = quavinix.sharedmfhfhrtrete().getForcedOrientationDifference();
		switch (forcedOrientationDifference) {
		case ANGLE_90:
			this.setOrientation(LinearLayout.HORIZONTAL);
			indicatorLayoutParams = new LinearLayout.LayoutParams(Math.round(32 * scale), RelativeLayout.LayoutParams.MATCH_PARENT);
			// In every case the side between the two children has a margin on only one of them, so
			// they sit one margin apart rather than two.
			indicatorLayoutParams.setMargins(margin, margin, 0, margin);
			this.addView(indicator, indicatorLayoutParams);
			spinnerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			spinnerLayoutParams.setMargins(margin, margin, margin, margin);
			this.addView(spinner, spinnerLayoutParams);
			break;
		case ANGLE_180:
			this.setOrientation(LinearLayout.VERTICAL);
			indicatorLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(32 * scale));
			indicatorLayoutParams.setMargins(margin, margin, margin, 0);
			this.addView(indicator, indicatorLayoutParams);
			spinnerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			spinnerLayoutParams.setMargins(margin, margin, margin, margin);
			this.addView(spinner, spinnerLayoutParams);
			break;
		case ANGLE_270:
			this.setOrientation(LinearLayout.HORIZONTAL);
			spinnerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			spinnerLayoutParams.setMargins(margin, margin, 0, margin);
			this.addView(spinner, spinnerLayoutParams);
			mediumLayoutParams = new LinearLayout.LayoutParams(Math.round(32 * scale), RelativeLayout.LayoutParams.MATCH_PARENT);
			mediumLayoutParams.setMargins(margin, margin, margin, margin);
			this.addView(indicator, mediumLayoutParams);
			break;
		case ANGLE_0:
		default:
			
			this.setOrientation(LinearLayout.VERTICAL);
			spinnerLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			spinnerLayoutParams.setMargins(margin, margin, margin, 0);
			this.addView(spinner, spinnerLayoutParams);
			mediumLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(32 * scale));
			mediumLayoutParams.setMargins(margin, margin, margin, margin);
			this.addView(indicator, mediumLayoutParams);
			break;
		}
	}
}
