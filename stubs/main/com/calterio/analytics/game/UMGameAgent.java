/* Stand-in for the calterio analytics SDK's game agent: records nothing remote; events are only logged and
 * the online-config update goes to MobclickAgent. */
package com.calterio.analytics.game;

import android.content.Context;
import android.util.Log;

import com.calterio.analytics.MobclickAgent;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void updateOnlineConfig(Context context) {
		MobclickAgent.updateOnlineConfig(context);
	}

	public static void onError(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void startLevel(String level) {
		Log.d(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.d(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.d(TAG, "failLevel " + level);
	}

	public static void buy(String item, int count, double price) {
		Log.d(TAG, "buy " + item + " " + count + " " + price);
	}

	public static void use(String item, int count, double price) {
		Log.d(TAG, "use " + item + " " + count + " " + price);
	}

	public static void pay(double money, double coin, int source) {
		Log.d(TAG, "pay " + money + " " + coin + " " + source);
	}

	public static void pay(double money, String item, int count, double price, int source) {
		Log.d(TAG, "pay " + money + " " + item + " " + count + " " + price + " " + source);
	}

	public static void bonus(double coin, int source) {
		Log.d(TAG, "bonus " + coin + " " + source);
	}

	public static void setTraceSleepTime(boolean enable) {
	}
}
