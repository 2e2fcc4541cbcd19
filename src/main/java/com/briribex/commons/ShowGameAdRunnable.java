/*
 * Shows AdManager's cached ad on the held activity when run, after logging under "showGameAd"; any
 * exception is swallowed, so a failure shows nothing.
 */
package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.util.DebugLog;

class ShowGameAdRunnable implements Runnable
  {
  private final Activity activity;

  ShowGameAdRunnable( Activity activity )
    {
    this.activity = activity;
    }

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "showGameAd", "function called:" );
      AdManager.showCachedAd( activity );
      }
    catch( Exception e )
      {
      }
    }
  }
