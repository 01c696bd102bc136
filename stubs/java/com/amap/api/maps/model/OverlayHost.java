/*
 * Part of the AMap maps SDK stand-in (no counterpart the app uses): the map that markers and
 * polylines report their changes to, so it can redraw or forget them.
 */
package com.amap.api.maps.model;

public interface OverlayHost {

	void onMarkerChanged(Marker marker, boolean removed);

	void onPolylineRemoved(Polyline polyline);
}
