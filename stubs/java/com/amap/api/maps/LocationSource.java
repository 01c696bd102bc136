/*
 * Stand-in for the AMap maps SDK's LocationSource: what feeds the map's my-location layer. The map
 * activates it when my-location is turned on (handing it a listener for fixes) and deactivates it
 * when my-location is turned off or the map is destroyed.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
