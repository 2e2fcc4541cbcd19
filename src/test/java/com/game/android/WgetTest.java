/*
 * Creates two widgets from Wget with R.layout.widget through the shadow AppWidgetManager. It
 * clicks the gbuttonId button on each and expects every click to start LibgdxActivity.
 */
package com.game.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WgetTest {

	@Test
	public void eachWidgetButtonOpensTheLaunchActivity() {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		for (int id : shadowOf(manager).createWidgets(Wget.class, R.layout.widget, 2)) {
			shadowOf(manager).getViewFor(id).findViewById(R.id.gbuttonId).performClick();
			// getNextStartedActivity removes the intent it returns, so each widget's click is
			// checked on its own.
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(LibgdxActivity.class.getName(), started.getComponent().getClassName());
		}
	}
}
