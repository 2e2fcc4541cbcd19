/*
 * When run, logs under "hideBanner" and hides the banners through AdManager directly, ignoring any
 * exception.
 */
package com.briribex.commons;

import com.briribex.commons.ads.util.DebugLog;

class HideBannerRunnable implements Runnable
  {

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "hideBanner", "function called:" );
      AdManager.hideBanners();
      }
    catch( Exception e )
      {
      }
    }
  }
