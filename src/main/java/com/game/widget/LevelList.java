package com.game.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

/**
 * A List whose rows are actors: the cells stack from the top, one per itemHeight, inside a
 * ScrollPane. A touch selects the row under it before the click listeners run.
 */
public class LevelList extends WidgetGroup
{
	private Actor[] items;
	private ListStyle style;
	private float itemHeight;
	private int selectedIndex = -1;

	public LevelList(Actor[] items, ListStyle style, float itemHeight)
	{
		this.items = items;
		this.style = style;
		this.itemHeight = itemHeight;
		for (int i = 0; i < items.length; i++)
			addActor(items[i]);
		setHeight(getPrefHeight());
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				selectedIndex = rowAt(y);
				return false;
			}
		});
	}

	/** Row under y in this list's coordinates (row 0 at the top), clamped to the rows. */
	public int rowAt(float y)
	{
		int row = (int) ((getHeight() - y) / itemHeight);
		return Math.max(0, Math.min(items.length - 1, row));
	}

	@Override
	public void layout()
	{
		for (int i = 0; i < items.length; i++)
			items[i].setY(getHeight() - (i + 1) * itemHeight);
	}

	@Override
	public float getPrefHeight()
	{
		return items.length * itemHeight;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (selectedIndex >= 0 && style.selection != null)
		{
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			style.selection.draw(batch, getX(), getY() + getHeight() - (selectedIndex + 1) * itemHeight,
					getWidth(), itemHeight);
		}
		super.draw(batch, parentAlpha);
	}

	public Actor getSelectedItem()
	{
		return selectedIndex < 0 ? null : items[selectedIndex];
	}

	public int getSelectedItemIndex()
	{
		return selectedIndex;
	}
}
