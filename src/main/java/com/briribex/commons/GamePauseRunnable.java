/*
 * When run, logs under "gamePause" and asks AdManager to send its show-banner message, ignoring
 * any exception.
 */
package com.briribex.commons;

import com.briribex.commons.ads.util.DebugLog;

class GamePauseRunnable implements Runnable
  {

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "gamePause", "function called:" );
      AdManager.sendShowBannerMessage();
      }
    catch( Exception e )
      {
      }
    }
  }
