/*
 * Receives AMap location updates for GDService. Each update is first passed to
 * service.updateLocation, and then the city it reports may replace service.defaultCity. The plain
 * Location callback and the provider callbacks do nothing.
 */
package com.autonavi.xmgd.app;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.autonavi.xmgd.log.Logger;

class CityLocationListener implements AMapLocationListener {

	final GDService service;

	CityLocationListener(GDService service) {
		this.service = service;
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {

		service.updateLocation(location);

		String newCity = null;
		if (location != null) {
			newCity = location.getCity();
		}
		// A null defaultCity is never filled in here, and a fix with a null or empty city keeps
		// the old one. For example, defaultCity "A" and reported city "B" logs both and switches
		// to "B".
		if (service.defaultCity != null && !TextUtils.isEmpty(newCity) &&
				!service.defaultCity.equals(newCity)) {
			Logger.logDebugWithTag("onLocationChanged oldCity: {?} new city:{?}, mLocation = {?}", 
					new Object[] { service.defaultCity, newCity, service.lastLocation });
			service.defaultCity = newCity;
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
