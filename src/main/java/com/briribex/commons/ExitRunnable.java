/*
 * Shows the exit dialog for the held activity when run, passing the exit listener along, after
 * logging under "exit"; exceptions are swallowed, so a failure simply shows no dialog.
 */
package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.briribex.commons.ads.util.DebugLog;

class ExitRunnable implements Runnable
  {
  private final Activity activity;
  private final OnExitListener exitListener;

  ExitRunnable( final Activity activity, final OnExitListener exitListener )
    {
    this.activity = activity;
    this.exitListener = exitListener;
    }

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "exit", "function called:" );
      AdManager.showExitDialog( activity, exitListener );
      }
    catch( Exception e )
      {
      }
    }
  }
