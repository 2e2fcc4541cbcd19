/* Stand-in for the taldatro ad SDK's full-screen ad listener. */
package com.taldatro.monetization;

import java.util.Map;

public interface IMzczfdhjtyuListener {
	void onDismisszczfdhjtyuScreen(IMzczfdhjtyu ad);

	void onLeaveApplication(IMzczfdhjtyu ad);

	void onShowzczfdhjtyuScreen(IMzczfdhjtyu ad);

	void onzczfdhjtyuFailed(IMzczfdhjtyu ad, IMErrorCode errorCode);

	void onzczfdhjtyuInteraction(IMzczfdhjtyu ad, Map params);

	void onzczfdhjtyuLoaded(IMzczfdhjtyu ad);
}
