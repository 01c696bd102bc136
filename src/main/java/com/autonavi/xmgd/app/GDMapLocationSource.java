/*
 * Location source for the map. activate stores the map's listener on the activity and, if no
 * manager exists yet, creates one and requests fixes every 2000 ms or 10 m, delivered to the
 * activity's location listener. deactivate clears the listener and stops those updates.
 */
package com.autonavi.xmgd.app;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.LocationSource;
import com.autonavi.xmgd.log.Logger;

class GDMapLocationSource implements LocationSource {

    final GDMapActivity activity;
	
	GDMapLocationSource(GDMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void activate(OnLocationChangedListener listener) {
		Logger.logDebugWithTag("{?} LocationSource activate  = {?}", this, listener);
		activity.locationChangedListener = listener;
		// This guard keeps a repeated activate from registering a second request.
		if (activity.locationManager == null) {
			activity.locationManager = LocationManagerProxy
					.getInstance(activity.getApplicationContext());
			activity.locationManager.requestLocationData(
					"lbs", 2000, 10, activity.locationListener);
		}
		
	}

	@Override
	public void deactivate() {
		Logger.logDebugWithTag("{?} LocationSource deactivate ", this);
		activity.locationChangedListener = null;
		if (activity.locationManager != null) {
			activity.locationManager.removeUpdates(activity.locationListener);
			// Dropped so that the next activate asks for updates again.
			activity.locationManager = null;
		}
	}

}
