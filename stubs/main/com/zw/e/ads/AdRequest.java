/* Stand-in for the zw ad SDK's request: holds the test flag and refresh interval. */
package com.zw.e.ads;

public class AdRequest {
	boolean testAd;
	int refresh;

	public void setTestAd(boolean testAd) {
		this.testAd = testAd;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}
}
