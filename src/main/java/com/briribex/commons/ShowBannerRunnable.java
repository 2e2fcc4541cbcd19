/*
 * When run, logs under "showBanner" and shows the banners through AdManager directly, ignoring any
 * exception.
 */
package com.briribex.commons;

import com.briribex.commons.ads.util.DebugLog;

class ShowBannerRunnable implements Runnable
  {

  @Override
  public void run()
    {
    try
      {
      DebugLog.logDebug( "showBanner", "function called:" );
      AdManager.showBanners();
      }
    catch( Exception e )
      {
      }
    }
  }
