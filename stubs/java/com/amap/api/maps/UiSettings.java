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

	public boolean isCompassEnabled() {
		return compassEnabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return zoomControlsEnabled;
	}

	public void setScaleControlsEnabled(boolean enabled) {
		scaleControlsEnabled = enabled;
	}

	public boolean isScaleControlsEnabled() {
		return scaleControlsEnabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public boolean isMyLocationButtonEnabled() {
		return myLocationButtonEnabled;
	}

	public void setZoomPosition(int position) {
		zoomPosition = position;
	}

	public int getZoomPosition() {
		return zoomPosition;
	}

	public void setLogoPosition(int position) {
		logoPosition = position;
	}

	public int getLogoPosition() {
		return logoPosition;
	}
}
