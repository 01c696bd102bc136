package com.autonavi.xmgd.phoneacompany;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.autonavi.xmgd.log.Logger;

class MapLocationSource implements LocationSource {

	final MapCarPositionActivity activity;

	MapLocationSource(MapCarPositionActivity parent) {
		activity = parent;
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		Logger.logDebugWithTag("{?} LocationSource activate  = {?}", this,listener);
		activity.onLocationChangedListener = listener;
		// The manager is created and requested when none is held; deactivate drops it, so a later
		// activation asks for updates again.
		if (activity.locationManager == null) {
			activity.locationManager = LocationManagerProxy
					.getInstance(activity.getApplicationContext());

			// Updates every 2000 ms or 10 m, delivered to locationListener.
			activity.locationManager.requestLocationData(
					"lbs", 2000, 10,
					activity.locationListener);
		}
	}

	@Override
	public void deactivate() {
		Logger.logDebugWithTag("{?} LocationSource deactivate ", this);
		// Cleared first, so no fix reaches the map after deactivation.
		activity.onLocationChangedListener = null;
		if (activity.locationManager != null) {
			activity.locationManager.removeUpdates(activity.locationListener);
			activity.locationManager = null;
		}
	}

}
