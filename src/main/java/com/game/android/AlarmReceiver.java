/*
 * Schedules a reminder notification through AlarmManager and posts it when the alarm broadcast
 * comes back to this receiver. A remote config string fetched with MobclickAgent under
 * "alarm_timer" switches the reminder on or off and sets the delay, title and text. LibgdxActivity
 * cancels the alarm in onCreate, which also stores the context, and schedules it in onStop. All
 * state is static and shared by the static entry points and the receiver instance. scheduleAlarm
 * reads appContext, so cancelAlarm or onReceive must have run first in the process.
 */
package com.game.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.calterio.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Starts off and becomes true only when the config's "open" value is "on" or "1", so with no
	 * config no alarm is ever set.
	 */
	private static boolean enabled = false;
	private static PendingIntent alarmIntent;

	private static int timerHours = 24;
	private static String notifyTitle = "Good News";
	private static String notifyContent = "I am coming back";

	/**
	 * Assigned only in cancelAlarm and onReceive; scheduleAlarm, loadConfig and postReminder all
	 * read it.
	 */
	private static Context appContext;

	/**
	 * Parses brace-delimited key=value pairs, for example "{content=aaaa}{title=bbb}" gives
	 * content→aaaa and then title→bbb. Pairs without '=' or starting with '=' are skipped, a
	 * repeated key keeps its last value, and null or blank text gives an empty map.
	 */
	public static Map parseParams(String text) {

		Map map = new HashMap();

		if (text != null && !"".equals(text.trim())) {
			text = text.trim(); // like {content=aaaa}{title=bbb}
			while (true) {
				int head = text.indexOf('{');
				if (head < 0) {
					break;
				}
				int tail = text.indexOf('}');
				// A '}' at the very start of the remaining text also ends parsing.
				if (tail <= 0) {
					break;
				}
				String sub = text.substring(head + 1, tail);
				if ((sub != null) && (sub.indexOf("=") > 0)) {
					int splitPos = sub.indexOf("=");
					String key = sub.substring(0, splitPos);
					key = key.trim();
					String value = sub.substring(splitPos + 1);
					value = value.trim();
					map.put(key, value);
				}

				// Drops the consumed pair so the next loop finds the following braces, until no
				// '{' is left.
				text = text.substring(tail + 1);
			}
		}
		return map;
	}

	public static final void scheduleAlarm() {
		loadConfig();

		if (enabled) {
			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());
			
			// Adds timerHours to the current time, so the default of 24 fires at the same clock
			// time the next day.
			now.add(Calendar.HOUR, timerHours);

			// Broadcast back to this receiver when the timer fires
			Intent intent = new Intent(appContext,	AlarmReceiver.class);
			intent.setData(Uri.parse("Start"));
			// Uses request code 0 with "Start" as the data, which is the same key cancelAlarm uses
			// to look this alarm up. FLAG_UPDATE_CURRENT reuses any existing PendingIntent, so a
			// new schedule replaces the old alarm rather than adding a second one.
			alarmIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
			am.set(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(), alarmIntent);
		}
	}

	public static void cancelAlarm(Context ctx) {
		appContext = ctx;
		NotificationManager mng = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app posted, including a reminder that is still showing.
		mng.cancelAll();
		
		// After a restart of the process, the PendingIntent that scheduleAlarm set is looked up
		// again (null when none is pending), so the alarm set before is still cancelled.
		if(alarmIntent == null){
			alarmIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, AlarmReceiver.class).setData(Uri.parse("Start")), PendingIntent.FLAG_NO_CREATE);
		}
		if(alarmIntent != null){
			AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			am.cancel(alarmIntent);
		}
	}

	private static final void showNotification(Context ctx, Notification notify) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(ns);
		if (mNotificationManager != null) {
			// Uses a fixed id, so each new reminder replaces the previous one instead of stacking.
			mNotificationManager.notify(12345, notify);
		}
	}

	/**
	 * Keys that are absent leave their previous values in place. A non-numeric "timer" throws
	 * inside parseInt and is caught here, so "title" and "content" from that config are not
	 * applied.
	 */
	private static void loadConfig() {
		try {
			String params = MobclickAgent.getConfigParams(appContext, "alarm_timer");
			Map map = parseParams(params);
			if(map != null && map.size() > 0){
				
				String status = (String)map.get("open");
				if(status != null){
					if(status.equalsIgnoreCase("on") || status.equalsIgnoreCase("1")){
						enabled = true;
					} else {
						enabled = false;
					}
				}
				
				String time = (String)map.get("timer");
				if(time != null){
					timerHours = Integer.parseInt(time);
				}
				
				String title = (String)map.get("title");
				if(title != null){
					notifyTitle = new String(title);
				}
				
				String content = (String)map.get("content");
				if(content != null){
					notifyContent = new String(content);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reloads the config when the alarm fires, so turning the reminder off remotely after it was
	 * scheduled suppresses the notification.
	 */
	private void postReminder(){
		loadConfig();
		
		if(!enabled){
			return;
		}
		
		// Create Notification
		Notification mNotification = new Notification(R.drawable.icon, "Good news", System.currentTimeMillis());
		mNotification.defaults = Notification.DEFAULT_LIGHTS;
		mNotification.ledARGB = Color.BLUE;

		// Intent to invoke app when click the notification
		Intent appIntent = new Intent(appContext,	com.game.android.LibgdxActivity.class);
		
		appIntent.setData(Uri.parse("Start"));
		// Tapping the notification opens LibgdxActivity, whose onCreate then clears the
		// notifications and cancels the alarm.
		PendingIntent pendingAppIntent = PendingIntent.getActivity(appContext, 0, appIntent, 0);
		Log.i("AlarmReceiver", "" + notifyTitle + ", " + notifyContent);

		// recoverBuilder wraps the basic notification in a Builder so the title, text and tap
		// intent come from the loaded config.
		mNotification = Notification.Builder.recoverBuilder(appContext, mNotification).setContentTitle(notifyTitle).setContentText(notifyContent).setContentIntent(pendingAppIntent).build();

		// Show Notification
		showNotification(appContext, mNotification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null) {
			// Stored before postReminder runs because postReminder and loadConfig use appContext.
			// A null intent or missing data is ignored.
			appContext = context;
			Uri data = intent.getData();
			if (data != null) {
				final String dataURI = data.toString();
				if ("Start".equals(dataURI)) {
					postReminder();
				}
			}
		}
	}

}
