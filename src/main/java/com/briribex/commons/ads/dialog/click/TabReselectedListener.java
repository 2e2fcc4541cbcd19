/*
 * Callback from TabBar when a click picks a tab other than the current one.
 */
package com.briribex.commons.ads.dialog.click;

public interface TabReselectedListener
{
	public void onTabSelected(int index);
}
