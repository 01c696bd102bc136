/*
 * Accept handler for dialog 1: it removes the dialog, adds the destination to the history table,
 * sets the navigating and fromDialog flags, calls planWalkRouteFromMyLocation with the held point,
 * and cancels the notification.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.xmgd.favorite.PoiTable;

class HistoryRouteClickListener implements DialogInterface.OnClickListener {

	final GDActivity activity;
	final NaviLatLng location;
	
	HistoryRouteClickListener(GDActivity activity, NaviLatLng location) {
		this.activity = activity;
		this.location = location;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
		activity.addPoi(activity.destinationPoi, PoiTable.hisHisTable);
		activity.navigating = true;
		activity.fromDialog = true;
		activity.planWalkRouteFromMyLocation(location);
		activity.cancelNotification();
	}
}
