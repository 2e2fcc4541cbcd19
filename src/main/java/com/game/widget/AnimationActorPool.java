/*
 * Pools copies of a template AnimationActor: newObject builds each one from the template, and
 * obtain is routed through obtainAnimationActor, which records every handed-out actor in
 * activeItems. The static field points at the most recently built pool.
 */
package com.game.widget;

import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;
import java.util.List;

public class AnimationActorPool extends Pool {
	private AnimationActor template = null;
	private List activeItems; // actors handed out by obtain()
	AnimationActor spare = null;
	private static AnimationActorPool current;

	public AnimationActorPool(AnimationActor template, int initialCapacity, int max) {
		super(initialCapacity, max);
		this.template = template;
		activeItems = new ArrayList();
		current = this;

	}

	public AnimationActor obtainAnimationActor() {
		AnimationActor actor = (AnimationActor) super.obtain();
		activeItems.add(actor);
		return actor;
	}

	protected AnimationActor createCopy() {
		
		  return new AnimationActor(template);
		 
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
