package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.a.a;

/**
 * Stand-in for the Umeng push SDK's message handler (set with PushAgent.setMessageHandler).
 * Custom messages are only logged here (the app handles them in its intent service); a
 * notification message is shown as the notification getNotification builds: the message
 * title, opening the app's launch activity when tapped.
 */
public class UmengMessageHandler {
	private static final String TAG = "UmengMessageHandler";

	public void dealWithCustomMessage(Context context, a msg) {
		Log.d(TAG, "custom message: " + msg.n);
	}

	public void dealWithNotificationMessage(Context context, a msg) {
		Notification notification = getNotification(context, msg);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notification != null && manager != null) {
			manager.notify(msg.g.hashCode(), notification);
		}
	}

	public Notification getNotification(Context context, a msg) {
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(msg.g)
				.setTicker(msg.g)
				.setAutoCancel(true);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		return builder.build();
	}
}
