/*
 * Spawns spinning ParabolaImage effects for cleared board blocks and elements, then moves them
 * each frame. addBlockEffect and addElementEffect pick a texture, centre the rotation origin and
 * add the image as a child. act moves every child along its parabola using one shared timestamp
 * and removes any that leave the visible area.
 */
package com.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.assets.GameAssets;
import com.game.widget.ParabolaImage;
import com.welnetia.scence.BackBlock;
import com.welnetia.scence.BaseScreen;
import com.welnetia.scence.Element;
import com.welnetia.scence.ElementAttr;

public class EffectGroup extends Group {

	public EffectGroup(float x, float y, float w, float h) {
		setPosition(x, y);
		setSize(w, h);
	}
	
	public void addBlockEffect(BackBlock block) {
		TextureRegion reg = null;
		// Only block states 1, 2 and 3 have an effect texture; any other state returns without
		// adding anything.
		switch (block.getBlockState()) {
		case 1:
			reg = GameAssets.white;
			break;
		case 2:
			reg = GameAssets.gold;
			break;
		case 3:
			reg = GameAssets.lay;
			break;
		default:
			return;
		}
		
		ParabolaImage image = new ParabolaImage(reg, block.row, block.col, 0);
        image.setPosition(block.getX(), block.getY());
        // The origin is the region's centre so the image spins about its middle; integer division
        // rounds down, so a 33-pixel-wide region gets origin x 16.
        image.setOrigin(reg.getRegionWidth() / 2, reg.getRegionHeight() / 2);
        image.addAction(Actions.forever(Actions.rotateTo(361, 3)));
        addActor(image);
	}
	
	public void addElementEffect(Element element) {
		// Elements whose show is not an ElementAttr, or that have no texture, get no effect.
		if (!(element.show instanceof ElementAttr))
			return;
		
		TextureRegion reg = ((ElementAttr) element.show).getTextureRegion();
		if (reg == null)
			return;
		
		ParabolaImage image = new ParabolaImage(reg, element.rowIndex, element.columnIndex, 0);
        image.setPosition(element.getX(), element.getY());
        image.setOrigin(reg.getRegionWidth() / 2, reg.getRegionHeight() / 2);
        image.addAction(Actions.forever(Actions.rotateTo(361, 3)));
        addActor(image);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		long milliseconds = 0;
        // One timestamp is shared by all children this frame and passed to moveAlongParabola.
        milliseconds = System.currentTimeMillis();
		SnapshotArray<Actor> images =  getChildren();
		for (int i = 0; i < images.size; i++) {
    	    // The cast requires every child of this group to be a ParabolaImage; any other actor
    	    // added here would throw ClassCastException.
    	    ParabolaImage item = (ParabolaImage) images.get(i);
    	    if (item == null)
    	    	continue;
    	    
    	    item.moveAlongParabola(milliseconds);
            // drop images that have left the screen
            if (item.getX() > BaseScreen.mScreenW || item.getX() + item.getWidth() < 0 || item.getY() < -180) {
            	removeActor(item);
            	continue;
            }
    	}
	}

}
