/*
 * Stand-in for the AMap navigation SDK's AMapNaviInfo: the route summary during guidance (metres
 * and seconds left).
 */
package com.amap.api.navi.model;

public class AMapNaviInfo {

	private final int pathRemainDistance;
	private final int pathRemainTime;

	public AMapNaviInfo(int pathRemainDistance, int pathRemainTime) {
		this.pathRemainDistance = pathRemainDistance;
		this.pathRemainTime = pathRemainTime;
	}
}
