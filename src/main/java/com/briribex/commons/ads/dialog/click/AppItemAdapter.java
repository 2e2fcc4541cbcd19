/*
 * Supplies the rows of one tab's app list. Each row is a RelativeLayout with an icon on the left
 * and a two-line text column beside it, plus a Free label at the top right and an arrow at the
 * bottom right. Every getView call builds a new row and fills it from the PackageConfig at that
 * position.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.ui.AsyncImageView;
import com.briribex.commons.util.ResourceUtils;

import java.util.List;

public class AppItemAdapter extends BaseAdapter
{
	/**
	 * Raw list of PackageConfig items. TabbedPanel passes the same list to AppItemClickListener,
	 * so row positions line up in both. A null list counts as empty in getCount.
	 */
	private List items;

	private Context context;

	@SuppressWarnings("rawtypes")
	public AppItemAdapter(Context context, final List items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getItem(int pos)
	{
		return items == null ? null : (PackageConfig) items.get(pos);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int pos, View convert, ViewGroup group)
	{
		// The convert view is ignored, so no row is reused and each call allocates a new view
		// tree.
		RelativeLayout listItem = new RelativeLayout(context);
		// Sizes are dp multiplied by density. At density 1.5 the padding is 16 px (10.8 × 1.5 =
		// 16.2, truncated) and the icon is 73 px square (49 × 1.5 = 73.5).
		int padding = (int) (10.8 * AdScreenMetrics.getDensity());
		listItem.setPadding(padding, padding, padding, padding);
		
		AsyncImageView icon = new AsyncImageView(context);
		// Ids 1 and 2 need to be unique only within this row, because only the RelativeLayout
		// rules of sibling views refer to them.
		icon.setId(1);
		icon.setImageResource(ResourceUtils.getDrawableId(context,"lover1111_more_icon"));
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((int)(49f * AdScreenMetrics.getDensity()), (int)(49f * AdScreenMetrics.getDensity()));
		listItem.addView(icon, iconParams);
		
		ImageView arrow = new ImageView(context);
		arrow.setImageResource(ResourceUtils.getDrawableId(context,"lover1111_more_arrows"));
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
		arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowParams.setMargins(0, 0, (int)(3f * AdScreenMetrics.getDensity()), 0);
		listItem.addView(arrow, arrowParams);
		
		TextView free = new TextView(context);
		free.setText("Free");
		free.setId(2);
		free.setTextColor(Color.parseColor("#EDEDED"));
		// Text sizes are in scaled pixels, the default unit of TextView.setTextSize.
		free.setTextSize(9);
		free.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		free.setGravity(Gravity.CENTER);
		free.setBackgroundResource(ResourceUtils.getDrawableId(context,"lover1111_more_free"));
		RelativeLayout.LayoutParams freeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		freeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		listItem.addView(free, freeParams);
		
		LinearLayout textArea = new LinearLayout(context);
		textArea.setOrientation(LinearLayout.VERTICAL);
		
		TextView appName = new TextView(context);
		appName.setEllipsize(TruncateAt.valueOf("END"));
		appName.setSingleLine(true);
		appName.setTextColor(Color.parseColor("#203752"));
		appName.setTextSize(16);
		appName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		LinearLayout.LayoutParams appBtnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		appBtnParam.setMargins(0, 0, 0, (int)(3f * AdScreenMetrics.getDensity()));
		textArea.addView(appName, appBtnParam);
		
		TextView appType = new TextView(context);
		appType.setEllipsize(TruncateAt.valueOf("END"));
		appType.setSingleLine(true);
		appType.setTextColor(Color.parseColor("#8F9092"));
		appType.setTextSize(12);
		appType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textArea.addView(appType, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// The text column fills the gap between the icon and the Free label, is bottom-aligned
		// with the icon and sits 8 dp to its right.
		RelativeLayout.LayoutParams appBtnTextParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		appBtnTextParam.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
		appBtnTextParam.addRule(RelativeLayout.RIGHT_OF, icon.getId());
		appBtnTextParam.addRule(RelativeLayout.LEFT_OF, free.getId());
		appBtnTextParam.setMargins((int)(8f * AdScreenMetrics.getDensity()), 0, 0, 0);
		listItem.addView(textArea, appBtnTextParam);
		
		// If itemData is null, the row keeps the default icon drawable set above and empty text.
		// Otherwise appId goes to setImageUrl, appKey fills the first line and appVersion the
		// second.
		PackageConfig itemData = (PackageConfig) items.get(pos);

		if (itemData != null)
		{
			icon.setImageUrl(context, itemData.appId);
			
			appName.setText(itemData.appKey);
			
			appType.setText(itemData.appVersion);
		}

		return listItem;
	}

}
