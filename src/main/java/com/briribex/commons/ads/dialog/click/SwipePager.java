/*
 * A horizontally paged scroller. Pages go into an inner horizontal LinearLayout, each one
 * display-width wide, and lifting the finger snaps the scroll to a whole page. ACTION_DOWN records
 * the start position, the start time and the nearest page edge. Moves are left to
 * HorizontalScrollView, and ACTION_UP picks the target page from speed and distance. Every snapped
 * or programmatic move goes through scrollToPage, which clamps the offset and reports the page
 * index to the listener.
 */
package com.briribex.commons.ads.dialog.click;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipePager extends HorizontalScrollView
{
	private int dragStartX = 0;

	private int pageWidth;

	private int halfPageWidth;

	private LinearLayout content;

	private int snapTarget = 0;

	private long dragStartTime = 0;

	private PageChangeListener pageChangeListener = null;

	public SwipePager(Context context)
	{
		super(context);
		setHorizontalScrollBarEnabled(false);
		setFadingEdgeLength(0);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		content = new LinearLayout(context);
		this.addView(content, lp);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		pageWidth = dm.widthPixels;
		halfPageWidth = dm.widthPixels / 2;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void scrollToPage(int x, int y)
	{
		// Clamps x to the left edge of the last page. With 3 pages 1080 px wide the range is 0 to
		// 2160; with no pages the upper bound is negative, so x becomes 0.
		x = Math.max(0, Math.min(x, (content.getChildCount() - 1) * pageWidth));
		this.smoothScrollTo(x, y);
		
		// The listener gets the clamped target page at once, while smoothScrollTo is still
		// animating.
		if (pageChangeListener != null)
			this.pageChangeListener.onPageSelected(x / this.pageWidth);
	}

	@Override
	public void addView(View view)
	{
		LayoutParams lp = new LayoutParams(pageWidth, LayoutParams.MATCH_PARENT);
		content.addView(view, lp);
	}

	public int getCurrentItem()
	{
		return this.getScrollX() / this.pageWidth;
	}

	// Snaps to a whole page after a drag or fling
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean flag;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				dragStartX = this.getScrollX();
				dragStartTime = System.currentTimeMillis();
				float pageDouble = (float) dragStartX / pageWidth;
				int pageDoubleInt = (int) pageDouble;
				int nextPage = pageDoubleInt + 1;
				float modPageWidth = dragStartX - pageDoubleInt * pageWidth;
				float modNextPageWidth = pageWidth * nextPage - dragStartX;
				// The snap target is the page edge nearest to the drag start. For scrollX 1500 and
				// pageWidth 1080, the distances are 420 and 660, so the target is 1080.
				this.snapTarget = (modPageWidth <= modNextPageWidth ? pageDoubleInt : nextPage) * pageWidth;
				return true;

			case MotionEvent.ACTION_MOVE:
				return super.onTouchEvent(event);

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				float duration = System.currentTimeMillis() - dragStartTime;
				float distance = this.getScrollX() - dragStartX;
				float velocity = distance / duration;
				// The int cast applies to distance before the integer division. With halfPageWidth
				// 540, a 600 px drag gives 1 and a 1200 px drag gives 2.
				int distanceDiv = (int) distance / this.halfPageWidth;

				// A fling faster than 1 px/ms moves one page from the snap target. Otherwise the
				// page changes only when the drag is between one and two half-pages. scrollToPage
				// keeps the target within the first and last pages.
				if (velocity > 1)
					scrollToPage(snapTarget + pageWidth, 0);
				else if (velocity < -1)
					scrollToPage(snapTarget - pageWidth, 0);
				else if (distanceDiv == 1)
					scrollToPage(snapTarget + pageWidth, 0);
				else if (distanceDiv == -1)
					scrollToPage(snapTarget - pageWidth, 0);
				else
					scrollToPage(snapTarget, 0);

				return true;

			default:
				return true;
		}
	}

	public void setCurrentItem(int item)
	{
		scrollToPage(pageWidth * item, 0);
	}
	
	public void setPageChangeListener(PageChangeListener listener)
	{
		pageChangeListener = listener;
	}
}
