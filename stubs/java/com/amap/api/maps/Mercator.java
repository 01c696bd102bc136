/*
 * Part of the AMap maps SDK stand-in (no counterpart the app uses): Web Mercator projection
 * between latitude/longitude and world pixels at a zoom level, with 256-pixel tiles.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

final class Mercator {

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 19f;
	private static final double TILE = 256;
	private static final double MAX_LAT = 85.05112878;

	private Mercator() {
	}

	static float clampZoom(float zoom) {
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
	}

	static double worldSize(float zoom) {
		return TILE * Math.pow(2, zoom);
	}

	/** Fraction 0..1 of the world's width. */
	static double x(double longitude) {
		return (longitude + 180) / 360;
	}

	/** Fraction 0..1 of the world's height, north at 0. */
	static double y(double latitude) {
		double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude));
		double sin = Math.sin(Math.toRadians(lat));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	static LatLng fromFractions(double x, double y) {
		double lon = x * 360 - 180;
		double n = Math.PI - 2 * Math.PI * y;
		double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
		return new LatLng(lat, lon);
	}

	/** The point shown at screen pixel (px, py) of a width x height view centred on target. */
	static LatLng fromScreen(LatLng target, float zoom, int width, int height, float px, float py) {
		double world = worldSize(zoom);
		double x = x(target.longitude) + (px - width / 2.0) / world;
		double y = y(target.latitude) + (py - height / 2.0) / world;
		return fromFractions(x, y);
	}

	/** Screen pixel {x, y} of point in a width x height view centred on target. */
	static float[] toScreen(LatLng target, float zoom, int width, int height, LatLng point) {
		double world = worldSize(zoom);
		float sx = (float) ((x(point.longitude) - x(target.longitude)) * world + width / 2.0);
		float sy = (float) ((y(point.latitude) - y(target.latitude)) * world + height / 2.0);
		return new float[] { sx, sy };
	}
}
