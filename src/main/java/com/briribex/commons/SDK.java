/*
 * A static facade that a game calls for lifecycle, ads and tracking. Lifecycle and tracking calls
 * forward to AdManager inside try blocks that drop any Exception, so such a failure does not reach
 * the game. View work is posted to the activity's UI thread through Runnable classes. onCreate
 * leads to AdManager.init, while init leads to AdManager.prefetch, so the two names map to
 * different steps.
 */
package com.briribex.commons;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.juload.jushow;
import com.briribex.commons.ads.AdBannerType;
import com.briribex.commons.ads.dialog.listener.BannerListener;
import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.briribex.commons.ads.util.DebugLog;

public class SDK {

    /**
     * Each adRequestBanner call replaces this with a new layout, dropping the reference to the
     * previous one.
     */
    static RelativeLayout layout = null;

     public static RelativeLayout adRequestBanner(Activity act, AdBannerType adBannerType, boolean isTablet) {
        layout = new RelativeLayout(act);
        // runOnUiThread runs the runnable at once when called from the UI thread and queues it
        // otherwise, so the returned layout may still be empty.
        act.runOnUiThread(new AdRequestBannerRunnable(act, adBannerType, isTablet));
        return layout;
     }
	 	
	/**
	 * Tracking calls return nothing and drop failures, so a caller cannot tell whether the event
	 * was recorded.
	 */
	public static void bonus(double amount, int currencyId) {
		try {
			AdManager.recordBonus(amount, currencyId);
		} catch(Exception e) {
		}
	}
	
	public static void buy(String productName, int orderQnt, double cost) {
		try {
			AdManager.buyItem(productName, orderQnt, cost);
		} catch(Exception e) {
		}
	}
	
    public static void exit(Activity act, OnExitListener listener) {
		act.runOnUiThread(new ExitRunnable(act, listener));
    }
	
	public static void failLevel(String levelId) {
		try {
			AdManager.failLevel(levelId);
		} catch(Exception e) {
		}
	}
	
	public static void finishLevel(String levelId) {
		try {
			AdManager.finishLevel(levelId);
		} catch(Exception e) {
		}
	}

    public static void gameAgain(Activity act) {
        act.runOnUiThread(new GameAgainRunnable());
    }
    
    public static void gamePause(Activity act) {
    	new jushow(act);
        act.runOnUiThread(new GamePauseRunnable());
    }
		
	public static AdApplication2 getApplication() {
		// This stays null if getConfigManager throws, so callers must handle a null result.
		AdApplication2 application = null;
		try {
			// It is logged before the call, so the line appears even when getConfigManager throws.
			DebugLog.logDebug("getApplication", "function called:");
			application = AdManager.getConfigManager();
		} catch(Exception e) {
		}
		return application;
	}
    
    public static void hideBanner(Activity act) {
        act.runOnUiThread(new HideBannerRunnable());
    }
	
	public static void init(Activity currentActivity) {
		try {
			AdManager.prefetch(currentActivity);
			// It is logged after the call, so a throwing prefetch leaves no log line; the
			// lifecycle methods below behave the same way.
			DebugLog.logDebug("init", "function called:");
		} catch(Exception e) {
		}
	}
	
    public static boolean onBackPressed() {
		// This defaults to false, so an exception from canExit reports that exiting is not
		// allowed.
		boolean canExit = false;
		try {
			DebugLog.logDebug("onBackPressed", "function called:");
			canExit = AdManager.canExit();
		} catch(Exception e) {
		}
		return canExit;
	}
	
	public static void onCreate(Activity currentActivity) {
		try {
			AdManager.init(currentActivity);
			DebugLog.logDebug("onCreate", "function called:");
		} catch(Exception e) {
		}
	}
	
	public static void onDestroy(Activity currentActivity) {
		try {
			AdManager.destroyAds(currentActivity);
			DebugLog.logDebug("onDestroy", "function called:");
		} catch(Exception e) {
		}
	}
	
	public static void onPause(Activity currentActivity) {
		try {
			AdManager.onPause(currentActivity);
			DebugLog.logDebug("onPause", "function called:");
		} catch(Exception e) {
		}
	}
	
	public static void onResume(Activity currentActivity) {
		try {
			AdManager.onResume(currentActivity);
			DebugLog.logDebug("onResume", "function called:");
		} catch(Exception e) {
		}
	}
	
	public static void onStart(Activity currentActivity) {
		try {
			AdManager.onStart(currentActivity);
			DebugLog.logDebug("onStart", "function called:");
		} catch(Exception e) {
		}
	}
	
	public static void onStop(Activity currentActivity) {
		try {
			AdManager.onStop(currentActivity);
			DebugLog.logDebug("onStop", "function called:");
		} catch(Exception e) {
		}
	}	
	
	public static void pay(double cost, double amount, int currencyId) {
		try {
			AdManager.recordPaymentWithAmount(cost, amount, currencyId);
		} catch(Exception e) {
		}
	}

	/**
	 * Unlike the three-argument overload, this one also passes a product name and order quantity
	 * with the payment.
	 */
	public static void pay(double cost, String productName, int orderQnt, double amount, int currencyId) {
		try {
			AdManager.recordPaymentWithOrder(cost, productName, orderQnt, amount, currencyId);
		} catch(Exception e) {
		}
	}

    public static void setBannerListener(BannerListener listener) {
        AdManager.setBannerListener(listener);
    }
    
    public static void setBannerPosition(Activity act, RelativeLayout.LayoutParams params) {
        // The activity is used only to reach its UI thread; the params go to the runnable.
        act.runOnUiThread(new ChangePositionRunnable(params));
    }

    public static void setTraceSleepTimeEnable() {
        try {
            AdManager.disableSleepTrace();
        } catch(Exception e) {
        }
    }

	public static void shareScoreInLevel(Activity currentActivity,
			String levelName, String score, String levelId) {
		try {
			DebugLog.logDebug("shareScoreInLevel", "function called:");
			// The log line comes before submitScore, so it is written even when the submission
			// throws.
			AdManager.submitScore(currentActivity, levelName, score, levelId);
		} catch(Exception e) {
		}
	}

    public static void showBanner(Activity act) {
        act.runOnUiThread(new ShowBannerRunnable());
    }
    
    public static void showFullScreen(Activity act) {
        // These three runnables receive the activity, while the show, hide and position runnables
        // take none.
        act.runOnUiThread(new FullScreenRunnable(act));
    }

    public static void showGameAd(Activity act) {
        act.runOnUiThread(new ShowGameAdRunnable(act));
    }

    public static void showMoreGames(Activity act) {
        act.runOnUiThread(new ShowMoreGamesRunnable(act));
    }
	
	public static void startLevel(String levelName) {
		try {
			AdManager.startLevel(levelName);
		} catch(Exception e) {
		}
	}
	
	public static void use(String item, int orderQnt, double amount) {
		try {
			AdManager.useItem(item, orderQnt, amount);
		} catch(Exception e) {
		}
	}
}
