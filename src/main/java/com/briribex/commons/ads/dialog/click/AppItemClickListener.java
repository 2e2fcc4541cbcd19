/*
 * Opens the clicked app entry: the item's appName is parsed as a Uri and sent as a VIEW intent
 * from the panel's context. If no app handles the intent, the click does nothing.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.model.PackageConfig;

import java.util.List;

class AppItemClickListener implements OnItemClickListener
{
	final TabbedPanel panel;
	
	@SuppressWarnings("rawtypes")
	private final List items;

	@SuppressWarnings("rawtypes")
	AppItemClickListener(TabbedPanel panel, final List items)
	{
		this.panel = panel;
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			Uri uri = Uri.parse(((PackageConfig) items.get(position)).appName);
			
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			
			AdApplication2 appCache = AdApplication2.getInstance();
			if(appCache.getSettings().isMarketEnabled() && ((PackageConfig) items.get(position)).appName.startsWith("market://"))
			{
				Intent store = appCache.getPackageManager().getLaunchIntentForPackage("com.android.vending");
				if(store != null)
					intent.setComponent(store.getComponent());
			}
			
			// FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			panel.getContext().startActivity(intent);
			
		}
		catch (ActivityNotFoundException e)
		{
		}
	}
}
