/*
 * Counts calls to the timer's change listener and to its timeout callback while render is called
 * by hand. tearDown clears Gdx.graphics so the proxy does not stay set for other tests.
 */
package com.game.widget;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/** The level timer, ticked one second per render() by a Graphics whose frame time is 1 s. */
public class ProgressTimerTest {

	@After
	public void tearDown() {
		Gdx.graphics = null;
	}

	@Test
	public void countsDownWhileRunningWarnsOnTheLastSecondsAndTimesOutOnce() {
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Graphics.class },
				(proxy, method, args) -> 1f);
		final int[] warned = { 0 }, timedOut = { 0 };
		ProgressTimer timer = new ProgressTimer(0, 0, 100, 10, null, new TextureRegion(), new TextureRegion(), 10, 3,
				(actor, x) -> timedOut[0]++, true);
		timer.setChangeListener(percent -> warned[0]++);

		timer.render(null);
		assertEquals("not running before the go", 100, timer.getPercent(), 0);
		timer.setRunning(true);
		for (int i = 0; i < 6; i++)
			timer.render(null);
		timer.stop();
		timer.render(null);
		// Six seconds of a 10 s timer leave 40 percent, and the render after stop changes nothing.
		assertEquals(40, timer.getPercent(), 0.01);

		timer.resume();
		timer.addTime(2);
		for (int i = 0; i < 8; i++)
			timer.render(null);
		// addTime(2) takes 4 s left up to 6 s. Eight renders reach 0 and warn at 3, 2 and 1 s
		// left. The timeout fires once, even though two renders come after 0.
		assertEquals("3, 2 and 1 s left", 3, warned[0]);
		assertEquals(1, timedOut[0]);
		assertEquals(0, timer.getPercent(), 0);
	}
}
