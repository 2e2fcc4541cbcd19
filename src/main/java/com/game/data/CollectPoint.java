package com.game.data;

/** Rest position of a collect target's image in its toolbar slot. */
public class CollectPoint {
	private final float x, y;

	public CollectPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
