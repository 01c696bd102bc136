/*
 * Stand-in for the AMap search SDK's LatLonPoint: a latitude/longitude point in degrees as the
 * search services take and return it.
 */
package com.amap.api.services.core;

public class LatLonPoint {

	private double latitude;
	private double longitude;

	public LatLonPoint(double latitude, double longitude) {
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
		if (!(o instanceof LatLonPoint)) {
			return false;
		}
		LatLonPoint other = (LatLonPoint) o;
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
		return latitude + "," + longitude;
	}
}
