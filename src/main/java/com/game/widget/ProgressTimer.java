package com.game.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welnetia.scence.MyTimeout;

/**
 * A bar over a back region whose fill shows the amount left of its total. A counting-down bar loses
 * the frame time on each render() while running; on each second of the last warn seconds it tells
 * the change listener, and at 0 it stops and runs the timeout once.
 */
public class ProgressTimer extends Actor {
	private TextureRegion bg, fill, back;
	private float total, left;
	private int warn;
	private MyTimeout timeout;
	private boolean countDown, running;
	private ProgressChangeListener changeListener;

	public ProgressTimer(float x, float y, float w, float h, TextureRegion bg, TextureRegion fill, TextureRegion back,
			int total, int warn, MyTimeout timeout, boolean countDown) {
		setBounds(x, y, w, h);
		this.bg = bg;
		this.fill = fill;
		this.back = back;
		this.total = total;
		this.warn = warn;
		this.timeout = timeout;
		this.countDown = countDown;
		reset();
	}

	public void setChangeListener(ProgressChangeListener listener) {
		changeListener = listener;
	}

	public void setTimeoutListener(MyTimeout timeout) {
		this.timeout = timeout;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void stop() {
		running = false;
	}

	public void resume() {
		running = true;
	}

	public void reset() {
		running = false;
		left = countDown ? total : 0;
	}

	public void addTime(float time) {
		left += time;
	}

	/** Percent of the total left; it passes 100 when added time exceeds the total. */
	public float getPercent() {
		return total > 0 ? left * 100 / total : 0;
	}

	public void render(SpriteBatch batch) {
		if (!running || !countDown)
			return;
		int second = (int) Math.ceil(left);
		left -= Gdx.graphics.getDeltaTime();
		if (changeListener != null && second <= warn && (int) Math.ceil(left) < second)
			changeListener.perChangeTask(getPercent());
		if (left <= 0) {
			left = 0;
			running = false;
			if (timeout != null)
				timeout.timoutTaskRunnable(this, 0);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (bg != null)
			batch.draw(bg, getX(), getY(), getWidth(), getHeight());
		if (back != null)
			batch.draw(back, getX(), getY(), getWidth(), getHeight());
		batch.draw(fill, getX(), getY(), getWidth() * Math.min(100, getPercent()) / 100, getHeight());
	}
}
