/*
 * Zooms the car-position map to level 16 and then moves the camera to the stored car position, so
 * the view ends at zoom 16 over carPosition.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.CameraUpdateFactory;

class ZoomLocateListener implements OnClickListener {

	final MapCarPositionActivity activity;

	ZoomLocateListener(MapCarPositionActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.map.moveCamera(CameraUpdateFactory.zoomTo(16f));
		activity.moveCameraTo(activity.map, activity.carPosition);
	}
}
