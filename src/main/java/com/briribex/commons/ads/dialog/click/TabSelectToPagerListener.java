/*
 * Scrolls the pager to the page with the newly chosen tab's index, pairing tab i with page i.
 */
package com.briribex.commons.ads.dialog.click;

class TabSelectToPagerListener implements TabReselectedListener
{
	final TabbedPanel panel;

	TabSelectToPagerListener(final TabbedPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onTabSelected(int index)
	{
		panel.pager.setCurrentItem(index);
	}

}
