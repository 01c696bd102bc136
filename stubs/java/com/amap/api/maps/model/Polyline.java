/*
 * Stand-in for the AMap maps SDK's Polyline: a line through points drawn on the map (the route
 * overlay uses it). It keeps its points, colour and width until removed.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

	private final OverlayHost host;
	private final List<LatLng> points;
	private final int color;
	private final float width;

	public Polyline(OverlayHost host, List<LatLng> points, int color, float width) {
		this.host = host;
		this.points = Collections.unmodifiableList(new ArrayList<LatLng>(points));
		this.color = color;
		this.width = width;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}

	public void remove() {
		host.onPolylineRemoved(this);
	}
}
