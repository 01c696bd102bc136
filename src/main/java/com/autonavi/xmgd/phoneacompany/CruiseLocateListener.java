/*
 * Locate button on the cruise map: zooms to level 16 first, then calls updateMyLocation with the
 * map, and finally clears the activity's initialFlag.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.CameraUpdateFactory;
import com.autonavi.xmgd.log.Logger;

class CruiseLocateListener implements OnClickListener {

	final MapCruiseActivity activity;

	CruiseLocateListener(MapCruiseActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.map.moveCamera(CameraUpdateFactory.zoomTo(16f));
		Logger.logDebugWithTag("ViewMapActivity btn_locate_id = click");
		activity.updateMyLocation(activity.map);
		activity.initialFlag = false;
	}
}
