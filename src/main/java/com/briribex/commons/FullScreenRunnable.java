package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.util.DebugLog;

/**
 * Logs the call under "showFullScreen" and shows the splash; any exception is swallowed so the
 * posting thread carries on.
 */
class FullScreenRunnable implements Runnable
  {
    private final Activity activity;

    FullScreenRunnable( Activity activity )
      {
      this.activity = activity;
      }

    @Override
    public void run()
      {
      try
        {
        DebugLog.logDebug( "showFullScreen", "function called:" );
        Activity activity = this.activity;
        AdManager.showSplash(activity);
        }
      catch( Exception e )
        {
        }
      }
  }
