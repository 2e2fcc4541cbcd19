/*
 * Reports the result of TabbedPanel.loadTabs: onTabsLoaded if any tab was added, onTabsEmpty if
 * none.
 */
package com.briribex.commons.ads.dialog.click;

public interface TabbedPanelCallback
{
	void onTabsLoaded();
	
	void onTabsEmpty();
}
