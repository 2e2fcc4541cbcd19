/* Stand-in for the bxczafyiyu ad SDK's listener contracts: full-screen ad events, ad types, banner (MRAID) events. */
package com.bxczafyiyu.qeewgiykgttrt;

public interface AdCallbackListener {
	enum AdType {
		zczfdhjtyu
	}

	interface MraidCallbackListener {
		void noAdAvailableListener();

		void onAdClickListener();

		void onAdExpandedListner();

		void onAdLoadedListener();

		void onAdLoadingListener();

		void onCloseListener();

		void onErrorListener(String message);
	}

	void onSmartWallAdClosed();

	void onSmartWallAdShowing();

	void onAdCached(AdType adType);

	void onAdError(String message);

	void onSDKIntegrationError(String message);

	void onVideoAdFinished();

	void onVideoAdShowing();
}
