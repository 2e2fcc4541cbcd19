/*
 * Runs the libGDX game: create loads shared assets and music and shows a loading screen, and later
 * screen changes go through the overridden setScreen, which keeps a history list of screens. The
 * back key, pause and resume all steer through that history or the loading screen. dispose tears
 * down the shared stage, music and assets and ends the process. render, setScreen, handleBackKey
 * and dispose are synchronized on this object, so a back press cannot run in the middle of a
 * frame.
 */
package com.game.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.game.android.LibgdxActivity;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.welnetia.scence.BaseScreen;
import com.welnetia.scence.GameCompleteScreen;
import com.welnetia.scence.GameOverScreen;
import com.welnetia.scence.ListSeletorScreen;
import com.welnetia.scence.LoadingScreen;
import com.welnetia.scence.MainMenuScreen;
import com.welnetia.scence.NormalGameScreen;
import com.welnetia.scence.PauseScreen;

import java.util.ArrayList;
import java.util.List;

public class GameApp extends Game {
	private static String logTag = "JewelsStarGame";
	private Handler handler;
	/**
	 * Assigned at the end of create and cleared in dispose, so getInstance returns null before
	 * create and after shutdown.
	 */
	private static GameApp instance = null;
	public GameAssets resources;
	public MainMenuScreen mainMenuScreen;
	public LoadingScreen loadingScreen;	
	public GameCompleteScreen gameCompleteScreen;
	public GameOverScreen gameOverScreen;
	public ListSeletorScreen listSelectorScreen;
	
	public NormalGameScreen normalGameScreen;
	public PauseScreen pauseScreen;	
	/**
	 * Screen history, oldest first, with the last entry being the most recently pushed screen;
	 * created lazily by ensureScreenStack and set to null by dispose and disposeScreenStack.
	 */
	private List screenStack;  
	public Activity activity;
	public GameApp(Handler handler, Activity activity) {
		this.handler = handler;
		this.activity = activity;
	}

	public static GameApp getInstance() {
		return instance;
	}
	public static void logMemory(String tag){
		Log.i(tag,"nativeSize = " + Gdx.app.getNativeHeap() + ", javaSize = " + Gdx.app.getJavaHeap());
	}	
	public void setGameCompleteScreen(GameCompleteScreen s)
	{
		gameCompleteScreen = s;
	}
	public void setGameOverScreen(GameOverScreen s)
	{
		gameOverScreen = s;
		
	}
	public void setListSelectorScreen(ListSeletorScreen s)
	{
		listSelectorScreen = s;
	}
	public void setNormalGameScreen(NormalGameScreen s)
	{
		normalGameScreen = s;
		
	}
	public void setPauseScreen(PauseScreen s)
	{
		pauseScreen = s;
		
	}
	public void ensureScreenStack()
	{
			if(screenStack == null)
			{
				screenStack = new ArrayList();
			}
			
	}
	/**
	 * Needs a non-empty history (see hasScreenHistory). A current loading screen is disposed and
	 * forgotten so resume builds a new one, then the top history entry is shown again through the
	 * superclass, leaving the history unchanged.
	 */
	public void restoreLastScreen()
	{
		BaseScreen current = (BaseScreen)super.getScreen();
		if(current instanceof LoadingScreen)
		{
			current.dispose();
			loadingScreen = null;
		}
		current = (BaseScreen)screenStack.get(screenStack.size() - 1);
		super.setScreen(current);		
	}
	@Override
	public void create () {
		resources = new GameAssets();

		new MusicManager();

			loadingScreen = new LoadingScreen(this);
			loadingScreen.setPhase(0);
			this.setScreen(loadingScreen);	
		instance = this;

		Gdx.input.setCatchBackKey(true);	

	}
	public boolean hasScreenHistory()
	{
		return screenStack != null && screenStack.size() != 0;
	}
	/**
	 * Disposes the shared stage first, with failures only printed so the rest of shutdown still
	 * runs, then hides the current screen through the base Game, releases music and assets, and
	 * kills the process, so this call does not return to its caller.
	 */
	public synchronized void dispose()
	{
		try {
			if(BaseScreen.stage != null)
			{
				BaseScreen.stage.dispose();
				BaseScreen.stage = null;
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

		super.dispose();
		screenStack = null;	
		MusicManager.getInstance().release();		
		resources.dispose();
		Gdx.app.exit();
		logMemory("exit game");
		instance = null;
	    android.os.Process.killProcess(android.os.Process.myPid());		
	}
	
	/**
	 * Returns the screen's own answer only for the main menu and game screens; a loading screen, a
	 * history step or a shutdown all return false.
	 */
	public synchronized boolean handleBackKey()
	{
		if(MusicManager.getInstance() != null)
			MusicManager.getInstance().playMusic("sfx_click.ogg", false);
		Log.i(logTag,"onBackPressed");									
		BaseScreen current = (BaseScreen)getScreen();
		boolean handled = false;
		if(current instanceof LoadingScreen)
			handled = false;
		else if(current instanceof MainMenuScreen)
		{
			handled = current.back();
		}
		else if(current instanceof NormalGameScreen)
		{
			handled = current.back();																
		}
		else if(screenStack != null && screenStack.size() > 1 )
		{
			// With history [A, B, C] this shows B; setScreen finds B already listed and disposes
			// and drops C, leaving [A, B].
			setScreen((BaseScreen)screenStack.get(screenStack.size() - 2));
		}
		else
		{
			dispose();
		}						
		return handled;
		
	}
	/**
	 * The history must exist; every listed screen is disposed and the list dropped, so the next
	 * setScreen starts a fresh one.
	 */
	public void disposeScreenStack()
	{
		for(int i = 0; i < screenStack.size(); ++i)
		{
			((BaseScreen)screenStack.get(i)).dispose();
		}
		screenStack = null;
		
	}
	/** Reached through ActivityHandler's message 0, on the UI thread. */
	public void requestSignIn()
	{
		((LibgdxActivity)activity).requestSignIn();
	}
	public void returnToMainMenu()
	{
		mainMenuScreen.handMENU_CLASS();
		
	}
	public void pause()
	{
		if(!this.isQihooExpressRunning())
			super.pause();
		logMemory("xxx xpause");
	}
	/**
	 * An exception thrown during a frame is printed and swallowed, so the render loop keeps
	 * running.
	 */
	public synchronized void render()
	{
		try 
		{
			super.render();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Unless the activity check reports true, resuming goes through the loading screen, which is
	 * created here if restoreLastScreen had disposed it.
	 */
	public void resume () {
		if(!this.isQihooExpressRunning())
		{
			if(this.loadingScreen == null)
				loadingScreen = new LoadingScreen(this);
	        if (!(getScreen() instanceof MainMenuScreen) &&
	                 !(getScreen() instanceof ListSeletorScreen)) {
	             // a loading screen keeps its current phase
	             if (!(getScreen() instanceof LoadingScreen))
	                 loadingScreen.setPhase(1);
	         } else {
	              loadingScreen.setPhase(0);
	         }
			// Loading screens are never pushed to the history, so restoreLastScreen can later
			// return to the screen that was on top.
			this.setScreen(loadingScreen); 
			super.resume();
	        Gdx.input.setCatchBackKey(true);		
	     
				 logMemory("xxx resume");
		}
	}

    /**
     * Reads the class name of the top activity in the most recent running task and reports whether
     * it starts with a fixed package prefix; pause and resume skip their work when it does.
     */
    private boolean isQihooExpressRunning() {
        final ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        String currentActivityName = info.topActivity.getClassName();
        if(currentActivityName.startsWith("com.qihoo.express.mini.activity"))
        {
        	return true;
        }

        return false;
    }
    /**
     * Shows s, then updates the history, comparing screens with equals. From [A, B, C], showing B
     * disposes C and leaves [A, B]; showing a new D gives [A, B, C, D].
     */
    public synchronized void setScreen(Screen s)
    {
    	super.setScreen(s);
    	int i;
    	boolean found = false;
    	ensureScreenStack();
		for(i = 0; i < screenStack.size(); ++i)
		{
			if(((BaseScreen)screenStack.get(i)).equals(s))
			{
				found = true;
				break;
					
			}
		}
		// going back to a screen already on the stack drops the top entry
		if(found)
		{
			((BaseScreen)screenStack.get(screenStack.size() - 1)).dispose();
			screenStack.remove(screenStack.size() - 1);
		}
		else if(!(s instanceof LoadingScreen))
			screenStack.add((BaseScreen)s);
		
				
    }
}
