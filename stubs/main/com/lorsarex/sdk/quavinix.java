/* Stand-in for the quavinix cross-promotion SDK's facade: caching reports a failed load asynchronously; nothing is ever cached. */
package com.lorsarex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lorsarex.sdk.Libraries.CBOrientation;

public class quavinix {
	private static quavinix instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	private quavinixDelegate delegate;

	public static synchronized quavinix sharedmfhfhrtrete() {
		if (instance == null) {
			instance = new quavinix();
		}
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, quavinixDelegate delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}

	public void setDelegate(quavinixDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void onStop(Activity activity) {
	}

	/** Nothing of this SDK is on screen, so the back key is never taken. */
	public boolean onBackPressed() {
		return false;
	}

	public void cachezczfdhjtyu() {
		final quavinixDelegate d = delegate;
		handler.post(new Runnable() {
			public void run() {
				if (d != null) {
					d.didFailToLoadzczfdhjtyu("Default");
				}
			}
		});
	}

	public boolean hasCachedzczfdhjtyu() {
		return false;
	}

	/** Shows the cached content; none is ever cached here, so nothing shows. */
	public void showzczfdhjtyu() {
	}

	/** The display's rotation away from its natural orientation. */
	public CBOrientation.Difference getForcedOrientationDifference() {
		if (activity == null) {
			return CBOrientation.Difference.ANGLE_0;
		}
		return CBOrientation.Difference.values()[activity.getWindowManager().getDefaultDisplay().getRotation()];
	}

	public Handler getHandler() {
		return handler;
	}
}
