/*
 * Turns a reverse-geocode result into the home page's city and a weather request; forward geocode
 * results are ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class RegeocodeListener implements OnGeocodeSearchListener {

	final HomePageActivity activity;

	RegeocodeListener(HomePageActivity a) {
		activity = a;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
		// do nothing

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
		// Only rCode 0 counts as success; any other code shows the locate-failure toast.
		if (rCode == 0) {
			RegeocodeAddress regeocodeAddress = regeocodeResult
					.getRegeocodeAddress();
			if (regeocodeAddress != null) {
				// When an address is returned but its city name is null or empty, nothing is shown
				// or requested.
				if (regeocodeAddress.getCity() != null
						&& regeocodeAddress.getCity().length() > 0) {
					activity
							.showToastRes(R.string.toast_currentcity_location_success);
					activity.setCity(regeocodeAddress.getCity());
					// Weather is requested by the address's adcode, not by the city name just set.
					activity.requestWeather(regeocodeAddress.getAdCode());
				}
			} else {
				activity
						.showToastRes(R.string.toast_fail_to_locate_check_connectivity);
			}
		} else {
			activity
					.showToastRes(R.string.toast_fail_to_locate_check_connectivity);
		}
	}
}
