/* Stand-in for the calterio analytics SDK's online-parameter listener: told when new parameters arrive. */
package com.calterio.analytics.onlineconfig;

import org.json.JSONObject;

public interface calterioOnlineConfigureListener {
	void onDataReceived(JSONObject json);
}
