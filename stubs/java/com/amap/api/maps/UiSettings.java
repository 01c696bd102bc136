/*
 * Stand-in for the AMap maps SDK's UiSettings: which map controls show (compass, zoom buttons and
 * where, scale bar, my-location button) and where the logo sits. It only keeps the settings.
 */
package com.amap.api.maps;

public final class UiSettings {

	private boolean compassEnabled;
	private boolean zoomControlsEnabled = true;
	private boolean scaleControlsEnabled;
	private boolean myLocationButtonEnabled;
	private int zoomPosition;
	private int logoPosition;

	UiSettings() {
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setScaleControlsEnabled(boolean enabled) {
		scaleControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setZoomPosition(int position) {
		zoomPosition = position;
	}

	public void setLogoPosition(int position) {
		logoPosition = position;
	}
}
