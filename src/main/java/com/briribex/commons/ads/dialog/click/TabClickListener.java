/*
 * Handles a tab click. The listener is told only when the clicked index differs from the current
 * one, and the bar's selection is then set in every case.
 */
package com.briribex.commons.ads.dialog.click;

import android.view.View;
import android.view.View.OnClickListener;

class TabClickListener implements OnClickListener
{
	final TabBar tabBar;

	TabClickListener(final TabBar tabBar)
	{
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View view)
	{
		final int newSelected = ((TabView) view).getIndex();

		if (tabBar.getCurrentItem() != newSelected)
		{
			// Selecting a new tab
			if (tabBar.reselectListener != null)
			{
				tabBar.reselectListener.onTabSelected(newSelected);
			}
		}
		tabBar.setCurrentItem(newSelected);
	}
}
