package com.game.actor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Maps tween type ids to Actor properties; XY and SCALE carry two values, the rest one.
 */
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
			returnValues[0] = ((Actor) target).getX();
			return 1;
		case Y:
			returnValues[0] = ((Actor) target).getY();
			return 1;
		case XY:
			returnValues[0] = ((Actor) target).getX();
			returnValues[1] = ((Actor) target).getY();
			return 2;
		case ALPHA:
			returnValues[0] = ((Actor) target).getColor().a;
			return 1;
		case SCALE:
			returnValues[0] = ((Actor) target).getScaleX();
			returnValues[1] = ((Actor) target).getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = ((Actor) target).getRotation();
			return 1;
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			((Actor) target).setX(newValues[0]);
			break;
		case Y:
			((Actor) target).setY(newValues[0]);
			break;
		case XY:
			((Actor) target).setX(newValues[0]);
			((Actor) target).setY(newValues[1]);
			break;
		case ALPHA:
			Color color = ((Actor) target).getColor();
			// Alpha is written into the actor's own Color and then set back on the actor.
			color.a = newValues[0];
			((Actor) target).setColor(color);
			break;
		case SCALE:
			((Actor) target).setScaleX(newValues[0]);
			((Actor) target).setScaleY(newValues[1]);
			break;
		case ROTATION:
			((Actor) target).setRotation(newValues[0]);
			break;
		default:
			assert false;
		}
	}
}
