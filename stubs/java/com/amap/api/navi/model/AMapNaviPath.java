/*
 * Stand-in for the AMap navigation SDK's AMapNaviPath: a calculated route. Here it runs in
 * straight legs through start, waypoints and end; it holds its length in metres, its time in
 * seconds, its toll (always 0), its points and their bounds.
 */
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class AMapNaviPath {

	private final List<NaviLatLng> coords;
	private final NaviLatLng startPoi;
	private final NaviLatLng endPoi;
	/** The waypoints between start and end (the app may null this field). */
	private List<NaviLatLng> wayPoi;
	private final int allLength;
	private final int allTime;
	private final int tollCost;
	private final boolean walk;

	public AMapNaviPath(NaviLatLng start, List<NaviLatLng> ways, NaviLatLng end, int allLength,
			int allTime, int tollCost, boolean walk) {
		this.startPoi = start;
		this.endPoi = end;
		this.wayPoi = ways == null ? new ArrayList<NaviLatLng>() : new ArrayList<NaviLatLng>(ways);
		List<NaviLatLng> c = new ArrayList<NaviLatLng>();
		c.add(start);
		c.addAll(this.wayPoi);
		c.add(end);
		this.coords = Collections.unmodifiableList(c);
		this.allLength = allLength;
		this.allTime = allTime;
		this.tollCost = tollCost;
		this.walk = walk;
	}

	/** Metres. */
	public int getAllLength() {
		return allLength;
	}

	/** Seconds. */
	public int getAllTime() {
		return allTime;
	}

	public int getTollCost() {
		return tollCost;
	}

	/** The route's points in order: start, waypoints, end. */
	public List<NaviLatLng> getCoordList() {
		return coords;
	}

	public NaviLatLng getStartPoint() {
		return startPoi;
	}

	public boolean isWalk() {
		return walk;
	}

	public LatLngBounds getBoundsForPath() {
		LatLngBounds.Builder b = new LatLngBounds.Builder();
		for (NaviLatLng p : coords) {
			b.include(new LatLng(p.getLatitude(), p.getLongitude()));
		}
		return b.build();
	}
}
