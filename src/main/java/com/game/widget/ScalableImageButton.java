/*
 * ImageButton that passes origin and scale on to its inner Image, so the icon scales around the
 * same origin as the button. It also keeps a saved position, taken at construction and replaceable
 * through setSavedPosition.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ScalableImageButton extends ImageButton
{
	private float pressOffsetX = 0,pressOffsetY = 0;
	private float savedX = 0,savedY = 0;
	private boolean pressed = false;
	
	public ScalableImageButton(TextureRegion up,TextureRegion down) 
	{
		this(new TextureRegionDrawable(up),new TextureRegionDrawable(down));
		
	}

	public ScalableImageButton(Drawable up,Drawable down) 
	{
		super(up,down);
		// The actor is still at (0, 0) during construction, so that is the first saved position.
		savedX = this.getX();
		savedY = this.getY();
		
	}
	
	public void setSavedPosition(float x,float y)
	{
		savedX = x;
		savedY = y;
		
	}
	
	public void setOrigin(float x,float y)
	{
		super.setOrigin(x, y);
		this.getImage().setOrigin(x, y);
	}    
	public void 	setScale(float scaleXY)
	{
		super.setScale(scaleXY);
		this.getImage().setScale(scaleXY);
	}	
	public void setScaleX(float scaleX)
	{
		super.setScaleX(scaleX);
		this.getImage().setScaleX(scaleX);
	}	
	
	public void setScaleY(float scaleY)
	{
		super.setScaleY(scaleY);
		this.getImage().setScaleY(scaleY);
		
	}	
	
}
