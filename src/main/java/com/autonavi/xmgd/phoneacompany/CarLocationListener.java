/*
 * Receives AMap location fixes for the car-position map and passes each one to the map's location
 * listener so the user's own position is drawn. Plain Location updates and provider status
 * callbacks are only logged.
 */
package com.autonavi.xmgd.phoneacompany;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.autonavi.xmgd.log.Logger;

class CarLocationListener implements AMapLocationListener {

	final MapCarPositionActivity activity;

	CarLocationListener(MapCarPositionActivity parent) {
		activity = parent;
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.logDebugWithTag("{?} AMapLocationListener  onLocationChanged Location = {?}", this,location);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes are dropped while the map's location source is deactivated (listener null) or when
		// the fix is null, and autoStart is then left untouched.
		if (activity.onLocationChangedListener != null && amapLocation != null) {
			activity.onLocationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
			if (activity.autoStart) {
				activity.focusOnCar();
			}
			// autoStart is cleared after the first delivered fix, so only that fix calls
			// focusOnCar; later fixes only update the position marker.
			activity.autoStart = false;
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Logger.logDebugWithTag("{?} AMapLocationListener  onProviderDisabled provider   = {?}", this,provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.logDebugWithTag("{?} AMapLocationListener onProviderEnabled  provider   = {?}", this,provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Logger.logDebugWithTag("{?} AMapLocationListener onStatusChanged  provider   = {?}, status = {?}", this,provider,status);
	}
}
