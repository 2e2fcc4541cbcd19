/*
 * A single-line, bold, centred text tab. TabBar.addTab assigns its index, and TabClickListener
 * reads it back to learn which tab was clicked.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.briribex.commons.util.ResourceUtils;

class TabView extends TextView
{
	int index;

	final TabBar tabBar;

	public TabView(TabBar container, Context context)
	{
		super(context);

		this.tabBar = container;

		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(ResourceUtils.getDrawableId(context, "lover1111_tab_indicator"));
		this.setTextSize(12);
		this.setTextColor(Color.parseColor("#555555"));
		this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		this.setMaxLines(1);

		final Resources res = context.getResources();
		float density = res.getDisplayMetrics().density;
		// Padding is 22 by 12 density-independent units converted to pixels, for example 44 by 24
		// px at density 2.0.
		this.setPadding((int) (22.0f * density), (int) (12.0f * density), (int) (22.0f * density), (int) (12.0f * density));
	}

	public int getIndex()
	{
		return index;
	}
}
