/*
 * Application class that adds nothing beyond AdApplication2's own onCreate.
 */
package com.game.android;

import com.briribex.commons.AdApplication2;

public class Application extends AdApplication2 {
	@Override
	public void onCreate() {
       super.onCreate();
	}
}
