/*
 * Stand-in for the AMap navigation SDK's RouteOverLay: draws a calculated path on an AMap as a
 * line through its points with a marker at the start and one at the end. One overlay is one
 * drawing: adding it again replaces what it drew before.
 */
package com.amap.api.navi.view;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

public class RouteOverLay {

	private static final int DRIVE_COLOR = Color.rgb(0x30, 0x90, 0xF0);
	private static final int WALK_COLOR = Color.rgb(0x30, 0xB0, 0x50);

	private final AMap map;
	private AMapNaviPath path;
	private Polyline line;
	private Marker startMarker;
	private Marker endMarker;

	public RouteOverLay(AMap map, AMapNaviPath path) {
		this.map = map;
		this.path = path;
	}

	public void setRouteInfo(AMapNaviPath path) {
		this.path = path;
	}

	public void addToMap() {
		removeFromMap();
		if (path == null) {
			return;
		}
		List<LatLng> points = new ArrayList<LatLng>();
		for (NaviLatLng p : path.getCoordList()) {
			points.add(new LatLng(p.getLatitude(), p.getLongitude()));
		}
		line = map.addPolyline(points, path.isWalk() ? WALK_COLOR : DRIVE_COLOR, 8f);
		startMarker = map.addMarker(new MarkerOptions().position(points.get(0)).title("start"));
		endMarker = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
				.title("end"));
	}

	public void removeFromMap() {
		if (line != null) {
			line.remove();
			startMarker.remove();
			endMarker.remove();
			line = null;
			startMarker = null;
			endMarker = null;
		}
	}
}
