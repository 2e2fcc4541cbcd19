/*
 * Bridges scene2d Actors to the tween engine's TweenAccessor interface. getValues copies an
 * actor's current x, y, alpha, scale or rotation into the array and returns how many slots it
 * filled. setValues writes the interpolated values back in the same slot order.
 */
package com.game.actor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ActorAccessor implements TweenAccessor<Actor> {
	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	public static final int ALPHA = 4;
	public static final int SCALE = 7;
	public static final int ROTATION = 8;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		// XY fills two slots, x in slot 0 and y in slot 1, and returns 2 so the engine
		// interpolates both.
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		case SCALE:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		// An unknown tween type fails the assertion only when assertions are enabled; otherwise it
		// returns -1.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.setX(newValues[0]);
			break;
		case Y:
			target.setY(newValues[0]);
			break;
		case XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		case ALPHA:
			// Only alpha changes: the actor's own color is edited in place and set back, so red,
			// green and blue stay as they were.
			Color color = target.getColor();
			color.a = newValues[0];
			target.setColor(color);
			break;
		case SCALE:
			target.setScaleX(newValues[0]);
			target.setScaleY(newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		default:
			assert false;
		}
	}
}
