/*
 * Actor that draws one string with a BitmapFont built from a .fnt file and a single page texture,
 * keeping the text horizontally centred on an anchor point. Colour and scale are stored on the
 * font rather than on the actor, so those getters and setters act on the font.
 */
package com.game.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public  class  BitmapLabel  extends Actor
{
	private BitmapFont font;
	private String text;
	private float anchorX,anchorY;
	
	public BitmapLabel(String fntFile,Texture pagesTexture,String text)
	{
	  this.font = new BitmapFont(new BitmapFontData(Gdx.files.internal(fntFile),false), 
				new TextureRegion(pagesTexture) , true);
	  // The anchor is still (0, 0) here, so the text is centred on the origin until setAnchor is
	  // called.
	  setText(text);
	}

	// centres the text horizontally on the anchor
	void layoutText()
	{
	   if(font == null)
		   return;
	   TextBounds ret =  font.getBounds(text);
	   // A text width of 40 with anchor (100, 50) puts the label at (80, 50).
	   setPosition(anchorX- ret.width/2,anchorY);
		
	}
	public void setAnchor(float x, float y)
	{
		this.anchorX = x;
		this.anchorY = y;
		layoutText();
	}
	public void setText(String text)
	{
	  this.text = text;
	  layoutText();
	}
	/**
	 * Does nothing unless a font is already loaded. The old font is disposed before it is
	 * replaced, and the position is not recomputed until the next setText or setAnchor.
	 */
	public void reloadFont(String fntFile,Texture pagesTexture)
	{
		if(this.font != null)
		{
			disposeFont();
	  		this.font = new BitmapFont(new BitmapFontData(Gdx.files.internal(fntFile),false), 
				new TextureRegion(pagesTexture) , true);
		}
	}	
	public String getText()
	{
		return text;
	}
	public void disposeFont()
	{
		this.font.dispose();		
	}
	/**
	 * parentAlpha is not applied; only the alpha of the font colour affects the drawn text.
	 */
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		font.draw(batch, text, getX(), getY());	
 	      
	}

	public Color getColor() 
	{

		return font.getColor();
	}
	public float getScaleX()
	{
		return font.getScaleX();
	}	
	public float getScaleY()
	{
		return font.getScaleY();
	}
	
	public void setColor(float r, float g, float b, float a) 
	{
		font.setColor(r, g, b, a);
		
	}
	public void setColor(Color c)
	{
		font.setColor(c);	
		
	}	

	public void setScale(float scaleXY)
	{
		
		font.setScale(scaleXY);
	}	
	public void setScale(float scaleX, float scaleY) 
	{
		font.setScale(scaleX,scaleY);
		
	}
	public void setScaleX(float scaleX)
	{
		
		font.setScale(scaleX,font.getScaleY());
	}	
	public void setScaleY(float scaleY)
	{
		font.setScale(font.getScaleX(),scaleY);		
	}	
	
}
