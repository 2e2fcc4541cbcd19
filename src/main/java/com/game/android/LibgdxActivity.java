/*
 * Hosts the libGDX game and connects it to the SDK lifecycle, the GameHelper sign-in and
 * leaderboard flow, and the reminder alarm. In onCreate it builds GameApp with an ActivityHandler,
 * initializes libGDX, cancels any pending reminder and sets up GameHelper. It also measures the
 * screen and posts the one-time full-screen call. Sign-in follows requestSignIn, then
 * SignInRunnable, then verifySetup and signIn, with the pendingSignIn flag consumed later by
 * handlePendingRequests. onStop schedules the next reminder.
 */
package com.game.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.juload.jushow;
import com.briribex.commons.SDK;

public class LibgdxActivity extends AndroidApplication implements
		ActivityListener {

	/**
	 * Assigned in onCreate; null until the first activity instance is created.
	 */
	public static LibgdxActivity instance;
	public static LibgdxActivity getInstance() {

		return instance;
	}

	public static  boolean fullScreenShown = false;
	public static boolean adLoaded = false;

	public static boolean isStandardScreen() {
		return !smallScreen;
	}

	/**
	 * Only ever set to true, in onCreate, so once a small screen is seen the flag stays true for
	 * the rest of the process.
	 */
	private static boolean smallScreen = false;

	/* Request codes. Please protect against collision. */
	final int startRequestCode = 5000;
	/**
	 * Both leaderboard launches use this code, and onActivityResult forwards every code to
	 * gamesHelper.
	 */
	final int selectRequestCode = 5001;

	private Handler handler;

	com.game.app.GameApp gameCore;
	public GameHelper gamesHelper;

	public LibgdxActivity() {
		// The handler is created in the constructor so that it already exists when onCreate passes
		// it to GameApp.
		handler = new ActivityHandler(this);
	}

	@Override
	public void onReady() {

	}

	protected void showMessage(String s) {

		gamesHelper.showAlert(s);
	}

	@Override
	public void handlePendingRequests() {

		// Progress is submitted on every call. A pending sign-in takes precedence over a pending
		// leaderboard request. Both flags are cleared even when the user is still not signed in,
		// which drops the request.
		submitProgress();

		if (pendingSignIn) {
			if (isSignedIn()) {
				startActivityForResult(getGamesClient().a(
						getString(R.string.leaderboard_id)), selectRequestCode);
			}

			pendingSignIn = false;

		} else if (pendingLeaderboard) {

			if (isSignedIn()) {
				startActivityForResult(getGamesClient().d(),
						selectRequestCode);
			}

			pendingLeaderboard = false;
		}
	}

	/**
	 * Counts only the leading run of unlocked levels. For example, unlocked, unlocked, locked,
	 * unlocked gives 2.
	 */
	public int countUnlockedLevels() {

		com.game.data.LevelManager man =  com.game.data.LevelManager.getInstance();

		int result = 0;
		for (int i = 0; i < com.game.data.GameConfig.levelCount; i++) {
			com.game.data.LevelProgress pro = man.loadProgress(i);
			if (pro.locked == false) {
				result = result + 1;
			} else {
				break;
			}
		}

		return result;
	}

	@Override
	public void exit() {

		super.exit();
	}

	/**
	 * Checks that the setup process worked before signing in, so that a
	 * missed setup step is reported instead of being used.
	 */
	public void verifySetup() {

		// make sure we have all the resources that correspond to the ids we
		// were given
		if (!isConfigured()) {

			showMessage("Sample not set up correctly. See README.");
		} else {

			// sign-in
			signIn();
		}
	}

	public void requestSignIn() {

		runOnUiThread(new SignInRunnable(this));
	}

	/**
	 * Returns false if either id resource equals "ReplaceMe", ignoring case.
	 */
	boolean isConfigured() {
		// make sure they have replaced these resources with the id strings from
		// their app
		int[] ids = { R.string.appstate_id, R.string.leaderboard_id };
		for (int res : ids) {
			if (getString(res).equalsIgnoreCase("ReplaceMe")) {

				return false;
			}
		}
		return true;
	}

	protected com.qwxvfg.android.gms.games.c getGamesClient() {

		return gamesHelper.getGamesClient();
	}

	protected boolean isSignedIn() {

		return gamesHelper.isSignedIn();
	}

	protected void signIn() {

		gamesHelper.signIn();
	}

	/**
	 * Submit score to play leaderboard.
	 */
	public void submitProgress() {

		runOnUiThread(new ScoreSubmitRunnable(this));
	}

	boolean pendingSignIn = false;
	private boolean pendingLeaderboard = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		gamesHelper.onActivityResult(requestCode, resultCode, intent);
	}

	protected int sdkMode = 1;
	
	@Override
	public void onBackPressed() {
		// The game sees the back key only when SDK.onBackPressed returns true.
		if(SDK.onBackPressed())
			gameCore.handleBackKey();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		instance = this;
		fullScreenShown = false;
		
		SDK.onCreate(this);
		SDK.init(this);
		
		new jushow(this);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;
		cfg.hideStatusBar = true;
		cfg.useAccelerometer = false;
		
		// The handler passed here is the ActivityHandler whose message 0 calls requestSignIn.
		gameCore = new com.game.app.GameApp(handler, this);
		
		initialize(gameCore, cfg);

		// This call also stores the context in AlarmReceiver, which scheduleAlarm in onStop
		// depends on.
		AlarmReceiver.cancelAlarm(this);
		
		gamesHelper = new GameHelper(this);

		gamesHelper.setup(this, sdkMode);
			
		// ScoreSubmitRunnable checks isSignedIn itself, so this does nothing until a sign-in
		// exists.
		submitProgress();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// Either dimension alone is enough, for example 240x400 or 480x320 marks the screen as
		// small.
		if ((width == 240) || (height == 320)) {
			smallScreen = true;
		}

		 adLoaded = false;
		 fullScreenShown = false;
		 
			runOnUiThread(new FullScreenRunnable(this));
	}

	@Override
	protected void onDestroy() {
		SDK.onDestroy(this);
		super.onDestroy();
		// GameApp is disposed only if its singleton was created.
		if(com.game.app.GameApp.getInstance() != null)
			com.game.app.GameApp.getInstance().dispose();
	}

	@Override
	protected void onPause() {
		SDK.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDK.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		SDK.onStart(this);
		
		// The helper is started before refreshState is called.
		gamesHelper.onStart(this);
		gamesHelper.refreshState();
 
	}

	@Override
	protected void onStop() {
		SDK.onStop(this);
		super.onStop();
		
		gamesHelper.onStop();

		// Leaving the app sets the reminder; the next onCreate cancels it.
		AlarmReceiver.scheduleAlarm();
	}
}
