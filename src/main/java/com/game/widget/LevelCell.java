package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.GameAssets;

/**
 * One level-list row. A frame button sits under, left to right: either the level number and a
 * NumberLabel with the best score, or two lock icons for locked rows; then three stars.
 */
public class LevelCell extends Group 
{
	public boolean locked;
	public int levelIndex ;
	public int score ;
	public int bestScore ;
	public int starCount ;
	public int timeLimit;
	BitmapLabel levelNumberLabel;
	ImageButton iconButton;
	public int elementTypeNum;
	public int styleIndex;
	public LevelCell(boolean locked,int levelIndex,int score,int bestScore,int starCount,float x,float width,float height,int style,int elementTypeNum)
	{
		super();
		this.setX(x);
		this.locked = locked;
		this.levelIndex  = levelIndex;
		this.score = score;
		this.bestScore = bestScore;
		this.starCount = starCount;
		this.styleIndex = style;
		this.elementTypeNum = elementTypeNum;
		this.setSize(width, height);
		iconButton = new ImageButton(new TextureRegionDrawable(GameAssets.levelFrames[style]));

		this.iconButton.setPosition(this.getX(), this.getY());
		this.iconButton.setSize(getWidth(),getHeight());
		this.addActor(iconButton);
		float iconButtonX = iconButton.getX();
		float iconButtonY = iconButton.getY();
		float extraX = 30f;
		// Items sit at fixed offsets: 30 in, then +80, +105, then one star width each.
		float currX = iconButtonX + extraX;
		float currY = 0;
		if(!locked)
		{
			
			currY = iconButtonY +  (iconButton.getHeight() - GameAssets.lvNumber.getRegionHeight())/2;
	    	int digitN = String.valueOf(levelIndex+1).length();
	    	levelNumberLabel = new BitmapLabel("data/ngame/move_count.fnt",GameAssets.moveCount, "" +(levelIndex+1));
	    	// Shifted one pixel left and down per digit. levelIndex 11 shows "12" at currX+22,
	    	// currY+24.
	    	levelNumberLabel.setAnchor(currX - digitN * 1 + 24, currY - digitN * 1 + 26);   
	    	this.addActor(levelNumberLabel);
		}
		else
		{
			currY = iconButtonY + (iconButton.getHeight() - GameAssets.lockRegion.getRegionHeight())/2;
			ParabolaImage lockIcon = new ParabolaImage(GameAssets.lockRegion);
			lockIcon.setPosition(currX, currY);
			this.addActor(lockIcon); 
					
		}
		currX += 80;
		if(!locked)
		{			
			NumberLabel bestScoreLabel = new NumberLabel(bestScore,GameAssets.sFrames[style],6,currX
									,currY - 20,80,GameAssets.f1.getRegionHeight(),false);		
			
			this.addActor(bestScoreLabel);
		}
		else
		{
			ParabolaImage lockIcon = new ParabolaImage(GameAssets.locksFrames[style]);
			lockIcon.setPosition(currX, currY);
			this.addActor(lockIcon); 
					
		}
		Image star1,star2,star3;
		// Star k uses GameAssets.star when starCount >= k and the row is not locked. Otherwise it
		// uses the style's starFrames2 image.
		star1 = new Image(this.starCount > 0 && !locked?GameAssets.star:GameAssets.starFrames2[style]);
		currX += 105;
		// Stars are centred vertically on the frame.
		currY = this.getY() +  (iconButton.getHeight() - star1.getHeight())/2;
		star1.setPosition(currX, currY);
		this.addActor(star1);
		star2 = new Image(this.starCount > 1 && !locked?GameAssets.star:GameAssets.starFrames2[style]);
		currX +=  star2.getWidth();
		star2.setPosition(currX, currY);
		this.addActor(star2);

		star3= new Image(this.starCount > 2 && !locked?GameAssets.star:GameAssets.starFrames2[style]);
		currX +=  star3.getWidth();
		star3.setPosition(currX, currY);
		this.addActor(star3);
	}
	
	public boolean isLocked()
	{
		return locked;
		
	}

}
