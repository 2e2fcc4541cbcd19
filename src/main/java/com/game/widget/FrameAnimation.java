/*
 * A libGDX Animation that also holds where and how to draw itself: position, origin, scale and
 * rotation, plus the size of the first frame. play sets playState to 1. update then advances
 * stateTime by wall-clock time and, for a non-looping animation, stops once the key frame is the
 * last frame. draw paints the current key frame while playing or when keepVisible is set.
 */
package com.game.widget;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimation  extends Animation {              
 
    // A variable for tracking elapsed time for the animation
    float stateTime = 0;
    float posX = 0;
    float posY = 0;   
    float regionWidth = 0;
    float regionHeight = 0;
	float originX = 0;
	float originY = 0;
	
	private float rotation =0;
	private float scaleX = 1f;
	private float scaleY = 1f;	
    /**
     * 0 means stopped and 1 means playing; no other value is set in this class.
     */
    public int playState = 0;
	public TextureRegion[] frames=null;
	private boolean looping = false;
	private boolean keepVisible = false;	
	private float pendingDelay = 0.0f;
	private float defaultFps = 6;	
    private int priority= 0;
    private long lastUpdateTime = 0;
    private boolean removeOnFinish;
    int currentFrame = 0;
	long startTime = 0;    
	/**
	 * The frames array is copied, so later changes to the caller's array do not affect this
	 * animation; it must be non-empty because the size is read from frame 0.
	 */
	public FrameAnimation(float frameTime,TextureRegion[] frames,float x,float y,boolean looping)
	{
		super(frameTime, frames);
        stateTime = 0;
        posX = x;
        posY = y;
        this.looping = looping;
        
		this.frames= new TextureRegion[frames.length];
   	    
  	    for(int i = 0;i < frames.length;i++)
  	    {
  	    	this.frames[i] = frames[i];
  	    }
		this.regionWidth =this.frames[0] .getRegionWidth();
		this.regionHeight =this.frames[0] .getRegionHeight();
		 this.startTime = System.currentTimeMillis(); 		
		
	}
	
	public int getCurrentFrameIndex()
	{
		return currentFrame;
	}
	public FrameAnimation(float frameTime,TextureRegion[] frames,float x,float y,boolean looping,boolean keepVisible)
	{
		this(frameTime,frames,x,y,looping);
		this.keepVisible = keepVisible;
		 
	}
	public FrameAnimation(float frameTime,TextureRegion[] frames,float x,float y,boolean looping,boolean keepVisible, boolean removeOnFinish, int priority)
	{
		this(frameTime,frames,x,y,looping);
		this.keepVisible = keepVisible;
		this.removeOnFinish = removeOnFinish;
		this.priority =  priority;
	}		
	/**
	 * Copies only the frame time, frames, position and looping flag; keepVisible, removeOnFinish,
	 * priority, origin, scale and rotation keep their defaults.
	 */
	public FrameAnimation(FrameAnimation fta)
	{
		super(fta.frameDuration,fta.frames);
		stateTime = 0;
	    posX = fta.posX;
	    posY = fta.posY;	
	    this.looping = fta.looping;
	    
		this.frames= new TextureRegion[fta.frames.length];
   	    
  	    for(int i = 0;i < fta.frames.length;i++)
  	    {
  	    	this.frames[i] = fta.frames[i];
  	    }
		this.regionWidth =this.frames[0] .getRegionWidth();
		this.regionHeight =this.frames[0] .getRegionHeight();
		
	}
	
	/**
	 * timeDelta is ignored; elapsed time comes from System.currentTimeMillis since the previous
	 * update or play.
	 */
	public void update(float timeDelta)
	{
		if(1 == playState)
		{
			
			long timeNow = System.currentTimeMillis(); 
			stateTime += (timeNow - lastUpdateTime)/1000f;
			lastUpdateTime = timeNow;
			TextureRegion frm = getKeyFrame(stateTime,true);		
			// With frameDuration 0.1 and 4 frames, the last frame is reached at stateTime 0.3.
			// stateTime is then reset to 0, so a kept-visible animation that has stopped draws
			// frame 0.
			if(!this.looping && frm.equals(frames[frames.length -1]))
			{
				stateTime = 0;
				// startTime becomes the milliseconds from construction to finishing, a value that
				// is only logged.
				startTime = System.currentTimeMillis() - startTime;
				Log.d("MyAnimation", "draw  , tmptime = " + startTime);
				stop();
			}
			
		}
	   
	}
	
	public void setPosition(float x,float y)
	{
		this.posX = x;
		this.posY = y;
		
	}

	
	
	public void draw(SpriteBatch batch) 
	{
		if(1 == playState || keepVisible)
		{
	        TextureRegion frm = getKeyFrame(stateTime,true);  
	        batch.draw(frm, posX, posY,originX, originY,regionWidth, regionHeight, scaleX, scaleY,rotation);
		}
	}	
	
	/**
	 * Steps one frameDuration at a time until frame is shown, at most frames.length steps. With 4
	 * frames and frame the last, that is 3 steps from time 0.
	 */
	public void skipToFrame(TextureRegion frame)
	{
		for(int i = 0; i < frames.length; ++i)
		{
			if(!(frame.equals(getKeyFrame(stateTime))))
				stateTime += frameDuration;
			else
				break;
		}
	}
	public void play()
	{
		playState = 1;
		// Resetting the update clock here stops the first update from counting time spent stopped,
		// or time since the epoch while lastUpdateTime is still 0.
		lastUpdateTime = System.currentTimeMillis();
		
	}
	public void setX(float x)
	{
		this.posX = x;
		
	}
	/**
	 * Centres using the unscaled size of the first frame.
	 */
	public void setCenter(float x,float y)
	{
		this.setPosition(x - regionWidth/2, y - regionHeight/2);
	    
	    
	}

	public void stop() 
	{
		playState = 0;
		
	}
	
	public void setY(float y)
	{
		this.posY = y;
	}
	public TextureRegion getKeyFrame(float stateTime)
	{
		// Stores the chosen index, which getCurrentFrameIndex returns.
		this.currentFrame = this.getKeyFrameIndex(stateTime);
		return this.frames[currentFrame];
	}
	public void setOrigin(float x,float y)
	{
		originX = x;
		originY = y;
		
	}
	public void setScaleX(float scaleX)
	{
		this.scaleX = scaleX;
		
	}
	public boolean isPlaying() {
		
		return  1 == playState ;
	}

	public void setScaleY(float scaleY)
	{
		this.scaleY = scaleY;
		
	}

	public boolean isLooping() {
		
		return this.looping ;
	}
	public float getX() 
	{
		
		return posX;
	}

	public void setRotation(float rotation)
	{
		this.rotation  = rotation;
	}
	public float getY() 
	{
		return this.posY;
	}

	public boolean shouldRemoveOnFinish() {

		return removeOnFinish;
	}
}
