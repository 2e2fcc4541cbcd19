/*
 * Image that can hop along a parabola. The first moveAlongParabola call picks a random peak and
 * end from the current position and fits y = a*x^2 + b*x + c through the three points; each call
 * then moves x by speedX and sets y from that curve. Reading the rotation wraps it back to 0 at
 * 360 degrees.
 */
package com.game.widget;

import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ParabolaImage extends Image  {
	private TextureRegion mTextureRegion;
	public int columnIndex,rowIndex,side;
	float startX,peakX,endX;
	float startY,peakY,endY;
	float quadA = 0,quadB = 0,quadC = 0;
	boolean direct = false;
	float speedX = 2.5f;
	private static final String TAG = "MyImage";
	public  ParabolaImage(Texture tr) {
		this(new TextureRegion(tr));	
		if(tr == null)
			Log.e(TAG, "tr == null");
		
	}
	
	public ParabolaImage(TextureRegion region,int rowIndex,int columnIndex,int  side) 
	{
		this(region);
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
		this.side  = side;
		
		
	}
	public ParabolaImage(final TextureRegion region) 
	{
		super(region);
		mTextureRegion = region;
		setSize(mTextureRegion.getRegionWidth(), mTextureRegion.getRegionHeight());
		
		if(region == null)
			Log.e(TAG, "btnClassic == null");

	}
	public void moveAlongParabola(long time)
	{

		// quadA at 0 marks an unset curve, so setup runs only on the first call; the hop goes left
		// when rowIndex + columnIndex + side is even.
		if(quadA == 0)
		{
			if((rowIndex + columnIndex + side) % 2 == 0)
				direct = true;
			startX = this.getX();
			startY = this.getY();
			// Start (100, 50) going left gives peak x 41..80, y 110..130, and end x -20..40, y 50;
			// the peak stays short of the end, so the fit's denominator is never zero.
			peakX = startX + (direct ? -1 : 1)* MathUtils.random(20, 59);
			peakY = startY + MathUtils.random(60, 80);
			endX =  startX + (direct ? -1 : 1) * MathUtils.random(60,120);
			endY = startY;
			
			// speedX is negated once here, and later calls keep that sign.
			speedX = (direct ? -speedX : speedX);
			// fit y = a*x^2 + b*x + c through the start, peak and end points
			quadB = (
					(startY - endY) * (startX*startX - peakX * peakX) - 
					(startY - peakY) * (startX*startX - endX * endX)
					) / 
					(
						(startX - endX) * ( startX*startX - peakX *peakX) -
						((startX - peakX ) *(startX*startX - endX * endX))
					);
			// With b known, subtracting the peak equation from the start equation gives a, and the
			// start point then gives c.
			quadA = (startY - peakY - quadB * (startX - peakX)) / (startX*startX - peakX*peakX);
			quadC = startY - quadA * startX * startX - quadB*startX;
		    		
		}	
		if(this.getRotation() != 0)
			Log.i(TAG, "this.getRotation() = " + this.getRotation());
		// x moves a fixed step per call, not per unit of elapsed time.
		float destX = this.getX() + speedX;
		float desY  = quadA * destX * destX + quadB * destX + quadC;
		this.setPosition(destX, desY);
	}
	public void dispose()
	{
		this.remove();
		
	}
	public float getRotation()
    {
		// Reading a rotation of 360 or more resets it to 0; negative values are left unchanged.
		if((int)super.getRotation() >= 360)
		{
			super.setRotation(0);
		}
            	
        return super.getRotation();
    }	
	
	public void setCenterPosition(float x, float y)
	{
		this.setPosition(x - this.getWidth()/2, y - this.getHeight()/2);
	}	
	/**
	 * The actor's size is not changed to match the new region.
	 */
	public void setTextureRegion(TextureRegion region)
	{
		mTextureRegion = region;
		setDrawable(new TextureRegionDrawable(region));	
		if(region == null)
			Log.e(TAG, "region == null");
		
	}
}
