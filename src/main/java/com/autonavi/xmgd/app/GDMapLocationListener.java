/*
 * Location callback for the map activity's location requests; only AMap fixes are forwarded, to
 * the listener that the map's location source stored in the activity, while the plain Location,
 * provider and status callbacks only log.
 */
package com.autonavi.xmgd.app;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.autonavi.xmgd.log.Logger;

class GDMapLocationListener implements AMapLocationListener {
	
	final GDMapActivity activity;
	
	GDMapLocationListener(GDMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLocationChanged(Location location) {
		Logger.logDebugWithTag("{?} AMapLocationListener  onLocationChanged Location = {?}", this, location);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Both checks matter: the map listener is null while the location source is deactivated,
		// and a null fix must not reach the map.
		if (activity.locationChangedListener != null && location != null) {
			activity.locationChangedListener.onLocationChanged(location);// 显示系统小蓝点
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Logger.logDebugWithTag("{?} AMapLocationListener  onProviderDisabled provider   = {?}", this, provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.logDebugWithTag("{?} AMapLocationListener onProviderEnabled  provider   = {?}", this, provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Logger.logDebugWithTag("{?} AMapLocationListener onStatusChanged  provider   = {?}, status = {?}", this, provider, status);
	}

	
}
