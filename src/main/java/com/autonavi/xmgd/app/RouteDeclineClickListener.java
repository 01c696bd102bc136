/*
 * Decline handler for dialog 1: it removes the dialog, clears the activity's navigating flag and
 * cancels the notification, without planning any route.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

class RouteDeclineClickListener implements DialogInterface.OnClickListener {
	final GDActivity activity;
	
	RouteDeclineClickListener(GDActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
		activity.navigating = false;
		activity.cancelNotification();
	}
	
}
