package com.welnetia.scence;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** The Interface MyTimeout. */
public interface MyTimeout
{
	
	/**
	 * Timout task runnable.
	 * 
	 * @param actor
	 *            the actor
	 * @param userData
	 *            the user data
	 */
	public void timoutTaskRunnable( final Actor actor ,float userData );
}
