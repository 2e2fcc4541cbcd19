/*
 * Applies the held layout parameters to the banner through AdManager when run, after logging under
 * "changePosition"; exceptions are dropped, so a failed update leaves the banner where it was.
 */
package com.briribex.commons;

import android.widget.RelativeLayout;

import com.briribex.commons.ads.util.DebugLog;

class ChangePositionRunnable implements Runnable
  {
    private final RelativeLayout.LayoutParams layoutParams;

    ChangePositionRunnable( RelativeLayout.LayoutParams layoutParams )
      {
      this.layoutParams = layoutParams;
      }

    @Override
    public void run()
      {
      try
        {
        DebugLog.logDebug( "changePosition", "function called:" );
        AdManager.updateBannerLayout( layoutParams );
        }
      catch( Exception e )
        {
        }
      }
  }
