/*
 * Stand-in for the AMap navigation SDK's AMapNaviLocation: where the vehicle or walker is during
 * guidance (point, speed in km/h, bearing in degrees, time).
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {

	private final NaviLatLng coord;
	private final float speed;
	private final float bearing;
	private final long time;

	public AMapNaviLocation(NaviLatLng coord, float speed, float bearing, long time) {
		this.coord = coord;
		this.speed = speed;
		this.bearing = bearing;
		this.time = time;
	}

	public NaviLatLng getCoord() {
		return coord;
	}

	@Override
	public String toString() {
		return "AMapNaviLocation(" + coord + ", " + speed + " km/h)";
	}
}
