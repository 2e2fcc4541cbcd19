/*
 * Plain JUnit checks of level-list parts that need no Android runtime and no GL. They cover
 * LevelList's layout and touch selection, the piece-type count for each level, a tween slide on a
 * Group, and the removal of a ParabolaImage.
 */
package com.game.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.actor.ActorAccessor;
import com.welnetia.scence.BaseScreen;
import com.welnetia.scence.ListSeletorScreen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import org.junit.Test;

public class LevelListTest {

	@Test
	public void cellsStackFromTheTopAndATouchSelectsTheRowUnderIt() {
		Actor[] cells = { new Actor(), new Actor(), new Actor() };
		LevelList list = new LevelList(cells, new ListStyle(), 100);
		list.layout();
		// With cells 100 high, three rows stack from the top at y 200, 100 and 0.
		assertEquals(200, cells[0].getY(), 0);
		assertEquals(0, cells[2].getY(), 0);
		assertNull(list.getSelectedItem());

		InputEvent down = new InputEvent();
		down.setType(InputEvent.Type.touchDown);
		down.setStageX(10);
		// Stage y 120 lies in the band from 100 to 200, which is the middle cell at index 1.
		down.setStageY(120);
		list.fire(down);
		assertSame(cells[1], list.getSelectedItem());
		assertEquals(1, list.getSelectedItemIndex());
	}

	@Test
	public void pieceTypesGrowByQuarterOfTheLevels() {
		// The count rises every 45 levels: levels 0 and 44 give 4, 45 gives 5, 90 gives 6, and 135
		// and 179 give 7.
		int[] expected = { 4, 4, 5, 6, 7, 7 };
		int[] levels = { 0, 44, 45, 90, 135, 179 };
		for (int i = 0; i < levels.length; i++)
			assertEquals(expected[i], ListSeletorScreen.getElementTypeNum(levels[i]));
	}

	@Test
	public void aCellSlidesInBeforeAnyBoardHasRegisteredTheAccessor() {
		Group cell = new Group();
		cell.setX(BaseScreen.mScreenW);
		TweenManager manager = new TweenManager();
		// Half of the 0.5 s tween leaves the cell within 1 of 240. Another 0.3 s runs past the end
		// and leaves it exactly at 0.
		Timeline.createParallel().push(Tween.to(cell, ActorAccessor.X, 0.5f).target(0)).start(manager);
		manager.update(0.25f);
		assertEquals(240, cell.getX(), 1);
		manager.update(0.3f);
		assertEquals(0, cell.getX(), 0);
	}

	@Test
	public void aDisposedIconLeavesItsCell() {
		Group cell = new Group();
		ParabolaImage lock = new ParabolaImage(new TextureRegion());
		cell.addActor(lock);
		lock.dispose();
		assertNull(lock.getParent());
		assertEquals(0, cell.getChildren().size);
	}
}
