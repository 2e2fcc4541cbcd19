/*
 * Sets AdManager.requestSucceeded when the response's "result" equals "true" in any case, such as
 * "TRUE". A missing key throws JSONException, which is printed and leaves the flag unchanged.
 */
package com.briribex.commons;

import com.ads.vxluowre;

import org.json.JSONException;
import org.json.JSONObject;

class RequestResultListener implements vxluowre.AFRequestDelegate {
	@Override
	public void onFinish(JSONObject response) {
		try {
			if (response.getString("result").equalsIgnoreCase("true")) {
				AdManager.requestSucceeded = true;
			}
		} catch(JSONException ex) {
			ex.printStackTrace();
		}
    }
}
