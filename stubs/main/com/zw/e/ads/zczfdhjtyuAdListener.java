/* Stand-in for the zw ad SDK's full-screen ad listener. */
package com.zw.e.ads;

public interface zczfdhjtyuAdListener {
	void onBack();

	void onFail();

	void onAdReceive();
}
