/*
 * Holds one level's index, move count and a list of AttrEntry items, which starts empty.
 */
package com.game.data;

import java.util.ArrayList;

public class CollectLevel
{
	public int moves;
	public int level;
	public ArrayList entries;
	public CollectLevel(int level, int moves)
	{
		this.moves = moves;
		this.level = level;
		this.entries = new ArrayList();
	}
}
