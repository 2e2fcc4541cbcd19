/* Stand-in for the cyvolor ad SDK's ad interface: an ad unit that loads through an AdRequest. */
package com.cyvolor.ads;

public interface Ad {
	boolean isReady();

	void loadAd(AdRequest request);
}
