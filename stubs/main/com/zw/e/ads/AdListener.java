/* Stand-in for the zw ad SDK's banner listener. */
package com.zw.e.ads;

public interface AdListener {
	void onAdReceiv();

	void onNoAd();
}
