/*
 * Checks how the reminder setting string is parsed and how it leads to an alarm and a
 * notification. parseParams is called directly. The second test stores the setting under
 * alarm_timer in MobclickAgent's preferences and runs LibgdxActivity through setup, then pause and
 * stop. It then fires the alarm that was scheduled and expects a notification that opens the
 * activity.
 */
package com.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.calterio.analytics.MobclickAgent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void parseParamsReadsTrimmedPairsAndSkipsGroupsWithoutKey() {
		// Keys and values are trimmed. {bad} has no '=' and {=x} has an empty key, so both are
		// dropped. The later title replaces the earlier one, which leaves three entries.
		Map map = AlarmReceiver.parseParams(" {open=on}{ timer = 12 }{bad}{=x}{title=a}{title=b} ");
		assertEquals(3, map.size());
		assertEquals("on", map.get("open"));
		assertEquals("12", map.get("timer"));
		assertEquals("b", map.get("title"));
		assertTrue(AlarmReceiver.parseParams(" ").isEmpty());
		assertTrue(AlarmReceiver.parseParams(null).isEmpty());
	}

	@Test
	public void leavingTheAppSetsTheReminderThatPostsTheNotification() {
		// Keeps the activity from loading libgdx's native libraries during the test run.
		GdxNativesLoader.disableNativesLoading = true;
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences(MobclickAgent.PREFS, 0).edit()
				.putString("alarm_timer", "{open=on}{timer=12}{title=Jewels}{content=New levels}").commit();
		ActivityController<LibgdxActivity> controller = Robolectric.buildActivity(LibgdxActivity.class).setup();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// No alarm exists while the activity is still in front.
		assertNull(shadowOf(am).peekNextScheduledAlarm());

		long left = System.currentTimeMillis();
		controller.pause().stop();
		ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		// timer=12 is read as hours, so the alarm is 12 * 3600 * 1000 ms after leaving the app,
		// within a tolerance of one minute.
		assertEquals(left + 12 * 3600 * 1000L, alarm.getTriggerAtMs(), 60000);

		shadowOf(am).fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(12345);
		assertEquals("Jewels", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("New levels", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(LibgdxActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
