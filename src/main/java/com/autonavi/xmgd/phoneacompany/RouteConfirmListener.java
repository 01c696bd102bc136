/*
 * Confirm button handler that removes dialog id 1 from the home page, passes the stored point to
 * planRouteFromCurrent, and then cancels the notification.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.amap.api.navi.model.NaviLatLng;

class RouteConfirmListener implements OnClickListener {

	final HomePageActivity activity;
	final NaviLatLng location;

	RouteConfirmListener(HomePageActivity parent, NaviLatLng latLng) {
		activity = parent;
		location = latLng;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);

		activity.planRouteFromCurrent(location);

		activity.cancelNotification();
	}
}
