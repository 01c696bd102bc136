/*
 * Once the map has loaded, it sets initialFlag to true, sets up the map UI, and only then calls
 * focusOnCar.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.maps.AMap.OnMapLoadedListener;

class MapLoadedListener implements OnMapLoadedListener {

	final MapCarPositionActivity activity;

	MapLoadedListener(MapCarPositionActivity a) {
		activity = a;
	}

	@Override
	public void onMapLoaded() {
		activity.initialFlag = true;

		activity.setupMapUi();

		activity.focusOnCar();
	}
}
