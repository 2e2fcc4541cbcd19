/* Stand-in for the taldatro ad SDK's full-screen ad: a load reports no fill asynchronously; never READY. */
package com.taldatro.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMzczfdhjtyu {
	public enum State {
		INIT, LOADING, READY, ACTIVE
	}

	private IMzczfdhjtyuListener listener;
	private State state = State.INIT;

	public IMzczfdhjtyu(Activity activity, String slotId) {
	}

	public void setIMzczfdhjtyuListener(IMzczfdhjtyuListener listener) {
		this.listener = listener;
	}

	public State getState() {
		return state;
	}

	public void load() {
		state = State.LOADING;
		final IMzczfdhjtyuListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				state = State.INIT;
				if (l != null) {
					l.onzczfdhjtyuFailed(IMzczfdhjtyu.this, IMErrorCode.NO_FILL);
				}
			}
		});
	}

	/** Shows the ad when READY; it never is here, so nothing shows. */
	public void show() {
	}
}
