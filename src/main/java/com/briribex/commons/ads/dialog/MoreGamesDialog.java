/*
 * Shows a full-screen list of apps to try. onCreate builds a white vertical layout with a title
 * bar above a TabbedPanel and sets that layout as the dialog content. The tabs load synchronously
 * inside buildContentView, so the panel's callback has already run by the time the view is
 * returned.
 */
package com.briribex.commons.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.ads.dialog.click.TabbedPanel;
import com.briribex.commons.util.ResourceUtils;

public class MoreGamesDialog extends Dialog
{
	/**
	 * Set from MoreGamesTabCallback while loadTabs runs inside buildContentView. It is true only if
	 * at least one tab was added.
	 */
	boolean contentReady = false;

	private Context context;

	public MoreGamesDialog(Context context)
	{
		// The theme id is looked up by name through ResourceUtils, not through a generated
		// resource constant.
		super(context, ResourceUtils.getStyleId(context,"dialog_splash"));
		this.context = context;
	}

	/**
	 * Each call builds a fresh view tree and calls loadTabs again, so every call produces its own
	 * separate panel.
	 */
	public LinearLayout buildContentView()
	{
		LinearLayout mainView = new LinearLayout(context);
		mainView.setOrientation(LinearLayout.VERTICAL);
		mainView.setBackgroundColor(Color.WHITE);

		RelativeLayout title = new RelativeLayout(context);
		mainView.addView(title, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		title.setBackgroundResource(ResourceUtils.getDrawableId(context,"lover1111_more_title"));

		ImageView titleImg = new ImageView(context);
		LayoutParams layoutParam= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Converts 12 density-independent units to pixels, for example 24 px at density 2.0.
		int marginLeft = (int) (12 * AdScreenMetrics.getDensity());
		layoutParam.setMargins(marginLeft, 0, 0, 0);
		layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);

		titleImg.setBackgroundResource(ResourceUtils.getDrawableId(context,"lover1111_more_text"));
		title.addView(titleImg, layoutParam);

		TabbedPanel tabs = new TabbedPanel(getContext(), new MoreGamesTabCallback(this));
		tabs.loadTabs();

		mainView.addView(tabs, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		
		return mainView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(buildContentView(), new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
	}
}
