/*
 * Keeps the tab bar in step with the pager by selecting the tab whose index equals the reported
 * page.
 */
package com.briribex.commons.ads.dialog.click;

class PagerToTabListener implements PageChangeListener
{
	final TabbedPanel panel;

	PagerToTabListener(final TabbedPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onPageSelected(int index)
	{
		panel.tabBar.setCurrentItem(index);;
	}
}
