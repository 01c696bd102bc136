/*
 * Stand-in for the AMap navigation SDK's NaviInfo: the guidance state at a moment (where, metres
 * and seconds left on the route).
 */
package com.amap.api.navi.model;

public class NaviInfo {

	private final NaviLatLng coord;
	private final int pathRetainDistance;
	private final int pathRetainTime;

	public NaviInfo(NaviLatLng coord, int pathRetainDistance, int pathRetainTime) {
		this.coord = coord;
		this.pathRetainDistance = pathRetainDistance;
		this.pathRetainTime = pathRetainTime;
	}
}
