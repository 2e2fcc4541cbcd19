/*
 * Home-screen widget provider. For each widget id it builds an intent for the app's launch
 * activity, wraps it in a PendingIntent and sets it as the click action of gbuttonId in the widget
 * layout.
 */
package com.game.android;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Wget extends AppWidgetProvider {

       @Override
       public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                int[] appWidgetIds) {
    	   final int N = appWidgetIds.length;
    	   
    
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];

            Intent intent = context.getPackageManager()
            		.getLaunchIntentForPackage(context.getPackageName());
            // Clears any activities above an existing instance of the launch activity and reuses
            // that instance instead of starting another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);  
            // With request code 0 and FLAG_UPDATE_CURRENT, every widget shares one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget);
            views.setOnClickPendingIntent(R.id.gbuttonId, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
      }
}
