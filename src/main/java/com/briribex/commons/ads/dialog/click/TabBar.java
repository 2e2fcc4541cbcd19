/*
 * A horizontal row of equal-width text tabs that tracks one selected index. All tabs share a
 * single TabClickListener, which notifies reselectListener.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout
{

	private int currentItem = 0;

	TabReselectedListener reselectListener;
	
	private final OnClickListener tabClickListener = new TabClickListener(this);

	public TabBar(Context context)
	{
		super(context);
		this.setOrientation(HORIZONTAL);
	}

	public void addTab(CharSequence label, int index)
	{
		final TabView v = new TabView(this, getContext());
		v.index = index;
		v.setFocusable(true);
		v.setOnClickListener(tabClickListener);

		v.setText(label);

		addView(v, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		
		// Each addTab resets the selection to tab 0, so the first tab is selected once loading
		// ends.
		setCurrentItem(0);
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	/**
	 * Only updates the selected state of the child views and calls no listener, so the
	 * pager-to-tab path does not loop back into the pager.
	 */
	public void setCurrentItem(int item)
	{
		currentItem = item;
		final int tabCount = getChildCount();
		for (int i = 0; i < tabCount; i++)
		{
			final View v = getChildAt(i);
			v.setSelected(i == item);
		}
	}

	public void setOnTabReselectedListener(TabReselectedListener listener)
	{
		reselectListener = listener;
	}
}
