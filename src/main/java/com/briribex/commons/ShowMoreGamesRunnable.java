/*
 * Opens AdManager's dialog on the held activity when run, after logging under "showMoreGames"; the
 * local copy of the field changes nothing, and any exception is swallowed.
 */
package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.util.DebugLog;

class ShowMoreGamesRunnable implements Runnable
  {
  private final Activity activity;

  ShowMoreGamesRunnable( Activity activity )
    {
    this.activity = activity;
    }

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "showMoreGames", "function called:" );
      Activity activity = this.activity;
      AdManager.showDialog(activity);
      }
    catch( Exception e )
      {
      }
    }
  }
