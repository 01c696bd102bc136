/*
 * Stand-in for the AMap maps SDK's AMapUtils: the great-circle (haversine) distance in metres
 * between two points on a sphere of the Earth's mean radius.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {

	/** Mean radius of the Earth in metres. */
	private static final double EARTH_RADIUS = 6371008.8;

	private AMapUtils() {
	}

	/** Metres between the two points; 0 when either is null. */
	public static float calculateLineDistance(LatLng from, LatLng to) {
		if (from == null || to == null) {
			return 0f;
		}
		return (float) distance(from.latitude, from.longitude, to.latitude, to.longitude);
	}

	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1);
		double p2 = Math.toRadians(lat2);
		double dp = p2 - p1;
		double dl = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
