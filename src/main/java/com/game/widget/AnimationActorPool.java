package com.game.widget;

import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates items as copies of the template, and records every actor handed out in activeItems.
 */
public class AnimationActorPool extends Pool {
	private AnimationActor template = null;
	private List activeItems; // actors handed out by obtain()
	AnimationActor spare = null;
	private static AnimationActorPool current;

	public AnimationActorPool(AnimationActor a, int arg0, int arg1) {
		super(arg0, arg1);
		template = a;
		activeItems = new ArrayList();
		// The most recently constructed pool becomes the static current.
		current = this;

	}

	public AnimationActor obtainAnimationActor() {
		AnimationActor obj = (AnimationActor) super.obtain();
		activeItems.add(obj);
		return obj;
	}

	protected AnimationActor createCopy() {
		
		  AnimationActor b = new AnimationActor(template);
		  
		  return b;
		 
	}

	@Override
	protected Object newObject() {
		return createCopy();
	}

	@Override
	public Object obtain() {
		return this.obtainAnimationActor();
	}

}
