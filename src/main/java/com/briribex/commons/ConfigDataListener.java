/*
 * Compares the stored time stamp with the owner's server version whenever online configuration
 * arrives, and calls the owner's updateResources when they differ or no stamp is stored; the JSON
 * payload itself is unused.
 */
package com.briribex.commons;

import com.calterio.analytics.onlineconfig.calterioOnlineConfigureListener;

import org.json.JSONObject;

class ConfigDataListener implements calterioOnlineConfigureListener
  {
    final AdApplication owner;

    ConfigDataListener( AdApplication owner )
      {
      this.owner = owner;
      }

    @Override
    public void onDataReceived( JSONObject json )
      {
      // "0.0" means no stamp is stored yet, so an update is always needed.
      boolean needsUpdate = true;

      // Read the local cached time stamp.
      String sTimeStamp = owner.getConfigStore()
                               .getTimeStamp();
      owner.cacheReady = false;

      if( !"0.0".equals( sTimeStamp ) )
        {
        final String remoteStamp = owner.getServerVersion();
        // Example: stored "1.2", server "1.3" updates and sets cacheReady; a null server version
        // skips the update and leaves cacheReady false.
        needsUpdate = remoteStamp != null && !sTimeStamp.equals( remoteStamp );

        owner.cacheReady = remoteStamp != null && !sTimeStamp.equals( remoteStamp );

        }

      if( needsUpdate )
        {
        owner.updateResources();
        }

      }
  }
