/*
 * Puts a FrameAnimation on a scene2d stage: act advances it and draw paints it, while the
 * position, scale and rotation setters pass values on to the animation, which holds the drawn
 * position. When a non-looping animation has stopped and was built to be removed on finish, the
 * actor removes itself from its parent.
 */
package com.game.widget;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimationActor extends Actor {
    public FrameAnimation animation;
    public AnimationActor(float frameTime,TextureRegion[] frames,float x,float y,boolean looping)
    {
		animation = new FrameAnimation(frameTime,frames,x,y,looping);
    }
    public AnimationActor(float frameTime,TextureRegion[] frames,float x,float y,boolean looping,boolean keepVisible)
    {
		animation = new FrameAnimation(frameTime,frames,x,y,looping,keepVisible);
    }
    public AnimationActor(float frameTime,TextureRegion[] frames,float x,float y,boolean looping,boolean keepVisible,boolean removeOnFinish, int priority)
    {
		animation = new FrameAnimation(frameTime,frames,x,y,looping,keepVisible,removeOnFinish,priority);
    }    
    /**
     * The copy takes only the frames, frame time, position and looping flag. Its keepVisible and
     * removeOnFinish are false, and it starts stopped.
     */
    public AnimationActor(AnimationActor ca)
    {
    	animation = new FrameAnimation(ca.animation);
    }
    public TextureRegion getLastFrame()
    {
    	return this.animation.frames[animation.frames.length - 1];
    	 
    }
    public void setCenter(float x,float y)
    {
    	animation.setCenter(x, y);
    }
    /**
     * Advances the animation's time until the last frame is the key frame, so a kept-visible actor
     * shows the end pose.
     */
    public void showLastFrame()
	{
	     this.animation.skipToFrame(this.getLastFrame());
	}
    
	public void setAnimationOrigin(float x,float y)
	{
		animation.setOrigin(x, y);
	}
   public void start()
   {
		animation.play();
   }
   public void stop()
   {
	   animation.stop();
   }
   public boolean shouldRemoveOnFinish()
   {
	   return animation.shouldRemoveOnFinish();
   }
    /**
     * The animation times itself from the wall clock, so delta drives only the actor's own
     * actions.
     */
    public void act(float delta) {
		super.act(delta);
		animation.update(delta);
		if(!animation.isPlaying() && !animation.isLooping() && this.shouldRemoveOnFinish())
		{
			Log.i("MyAnimationActor", "frameNumber = " + animation.getCurrentFrameIndex());
			this.remove();
		}

	}	
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
		animation.draw(batch);
		
	}	
	/**
	 * Position reads come from the animation, which setX, setY and setCenter update.
	 */
	public float getX() 
	{
		return animation.getX();
	}
	public float getY() 
	{
		return animation.getY();
	}

	public void setPosition(float x, float y) 
	{
		super.setPosition(x, y);
		
	}	
	public void setRotation(float degrees)
	{
		animation.setRotation(degrees);
	}	
	public void setScaleX(float scaleX)
	{
		
		super.setScaleX(scaleX);
		animation.setScaleX(scaleX);
		
	}	
	public void setScaleY(float scaleY)
	{
		super.setScaleY(scaleY);
		animation.setScaleY(scaleY);
		
	}	
	public void setX(float x)
	{
		super.setX(x);
		animation.setX(x);
	}	
	public void setY(float y)
	{
		super.setY(y);
		animation.setY(y);
	}
	
}
