/*
 * Builds a tab bar above a swipe pager and keeps the two in step through two listeners: choosing a
 * tab scrolls the pager, and a page change selects the matching tab. loadTabs reads the app groups
 * from AdApplication2 and makes one list page for each group that still has uninstalled apps. It
 * then reports the outcome through the callback. Tab indices match page positions because addTab
 * adds both under the same running count.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.model.PackageConfig;

import java.util.List;
import java.util.Map;

public class TabbedPanel extends LinearLayout
{
	TabBar tabBar;

	SwipePager pager;

	private TabbedPanelCallback callback;

	private int tabCount = 0;

	public TabbedPanel(Context context, TabbedPanelCallback callback)
	{
		super(context);

		this.setOrientation(VERTICAL);
		this.setBackgroundColor(Color.WHITE);
		
		this.callback = callback;

		tabBar = new TabBar(context);
		pager = new SwipePager(context);

		this.addView(tabBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		tabBar.setOnTabReselectedListener(new TabSelectToPagerListener(this));
		pager.setPageChangeListener(new PagerToTabListener(this));
	}

	@SuppressWarnings("unchecked")
	public void loadTabs()
	{
		Map appInfos = AdApplication2.getInstance().getAppGroups();
		String[] tabNames = (String[]) AdApplication2.getInstance().getGroupNames().toArray(new String[0]);
		// If there are no groups or no group names, loading ends at once with onTabsEmpty.
		if (appInfos == null || appInfos.size() == 0 || tabNames == null || tabNames.length == 0)
		{
			callback.onTabsEmpty();
			return;
		}
		
		for (int i = 0; i < tabNames.length; i++)
		{
			List itemList = (List) AdApplication2.getInstance().getAppGroups().get(tabNames[i]);
			
			// Drop apps that are already installed
			for (int j = 0; j < itemList.size(); j++)
			{
				try
				{
					PackageConfig item = (PackageConfig) itemList.get(j);
					// getPackageInfo succeeds only when the package named by appChannel is
					// installed. In that case the item is removed and j is stepped back so the
					// next item, now at j, is not skipped. A missing package throws, and the item
					// stays in the list.
					getContext().getPackageManager().getPackageInfo(item.appChannel, 0);
					itemList.remove(j);
					j--;
				}
				catch (Exception e)
				{
				}
			}
			if(itemList == null || itemList.size() == 0)
				continue;
			
			ListView tabPage = new ListView(getContext());
			tabPage.setDivider(new ColorDrawable(0xFFC0C0C0));
			tabPage.setDividerHeight(1);
			tabPage.setCacheColorHint(Color.TRANSPARENT);
			
			this.addTab(tabPage, tabNames[i]);
			
			// The adapter and the click listener get the same filtered list, so a row position
			// maps to the same item in both.
			tabPage.setAdapter(new AppItemAdapter(getContext(), itemList));
			tabPage.setOnItemClickListener(new AppItemClickListener(this, itemList));
		}
		
		if(tabCount != 0)
			callback.onTabsLoaded();
		else
			callback.onTabsEmpty();
	}

	public void addTab(View content, CharSequence name)
	{
		tabBar.addTab(name, tabCount);
		pager.addView(content);
		tabCount++;
	}
}
