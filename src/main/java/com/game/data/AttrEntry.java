/*
 * Pairs an element attribute with an integer value; the constructor leaves slot at 0.
 */
package com.game.data;

import com.welnetia.scence.ElementAttr;

public class AttrEntry
{
	public ElementAttr.eElementAttr attr;
	public int value;
	public int slot;
	public AttrEntry(ElementAttr.eElementAttr attr, int value)
	{
		this.attr = attr;
		this.value = value;
	}
}
