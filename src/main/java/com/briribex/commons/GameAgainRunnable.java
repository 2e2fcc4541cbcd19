/*
 * When run, logs under "gameAgain" and asks AdManager to send its hide-banner message, ignoring
 * any exception.
 */
package com.briribex.commons;

import com.briribex.commons.ads.util.DebugLog;

class GameAgainRunnable implements Runnable
  {

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "gameAgain", "function called:" );
      AdManager.sendHideBannerMessage();
      }
    catch( Exception e )
      {
      }
    }
  }
