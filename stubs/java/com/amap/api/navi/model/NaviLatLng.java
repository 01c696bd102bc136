/*
 * Stand-in for the AMap navigation SDK's NaviLatLng: a latitude/longitude point in degrees given
 * to and returned by the navigation engine.
 */
package com.amap.api.navi.model;

public class NaviLatLng {

	private final double latitude;
	private final double longitude;

	public NaviLatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NaviLatLng)) {
			return false;
		}
		NaviLatLng other = (NaviLatLng) o;
		return Double.compare(latitude, other.latitude) == 0
				&& Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
		return (int) (bits ^ (bits >>> 32));
	}

	@Override
	public String toString() {
		return "NaviLatLng(" + latitude + "," + longitude + ")";
	}
}
