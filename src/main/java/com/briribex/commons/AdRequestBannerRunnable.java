/*
 * Builds a banner view for the held activity, banner type and bottom flag through AdManager when
 * run, and stores it in the shared static SDK.layout; any exception is swallowed, so SDK.layout
 * keeps its previous value.
 */
package com.briribex.commons;

import android.app.Activity;

import com.briribex.commons.ads.AdBannerType;
import com.briribex.commons.ads.util.DebugLog;

class AdRequestBannerRunnable implements Runnable
  {
    private final Activity activity;
    private final boolean bottom;
    private final AdBannerType bannerType;

    AdRequestBannerRunnable( Activity activity, AdBannerType bannerType, boolean bottom )
      {
      this.activity = activity;
      this.bannerType = bannerType;
      this.bottom = bottom;

      }

    @Override
    public void run()
      {
      try
        {
        DebugLog.logDebug( "adRequestBanner", "function called:" );
        SDK.layout = AdManager.createBannerView( activity, bannerType, bottom );
        }
      catch( Exception e )
        {
        }
      }
  }
