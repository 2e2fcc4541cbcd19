/*
 * Group that keeps a list of BackBlock cells, finds them by row and column with a linear scan, and
 * records its own position in groupX and groupY.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.welnetia.scence.BackBlock;

import java.util.ArrayList;

public class BackBlockGroup extends Group 
{
    public ArrayList blocks;
    private float groupX = 0,groupY = 0;
	public float getGroupX() {
		return groupX;
	}

	/**
	 * Must run before addBlock, which appends to the list created here; calling it again starts an
	 * empty list.
	 */
	public void initBlocks(int rows, int cols) 
	{
		blocks = new ArrayList();
		
	}

	public void addBlock(int row, int col, BackBlock block) 
	{
		blocks.add(block);
		
	}

	public float getGroupY() 
	{
		
		return groupY;
	}

	public void removeBlock(int row, int col) 
	{
		for(int i=0; i < blocks.size(); ++i)
		{
			if(((BackBlock)blocks.get(i)).row == row && ((BackBlock)blocks.get(i)).col == col)
				blocks.remove(i);
		}
		
	}


	/**
	 * Returns the first block at that row and column, or null when none matches.
	 */
	public BackBlock findBlock(int oldRow, int oldCol) 
	{
		for(int i=0; i < blocks.size(); ++i)
		{
			if(((BackBlock)blocks.get(i)).row == oldRow && ((BackBlock)blocks.get(i)).col == oldCol)
				return ((BackBlock)blocks.get(i));
		}
		return null;
	}

	public void setPosition(float x,float y)
	{
		super.setPosition(x, y);
		this.groupX = x;
		this.groupY = y;
		
	}	
	
}
