/*
 * Stand-in for the AMap maps SDK's Marker: a point drawn on the map. It keeps its position, title,
 * icon and visibility; a marker with no position is not drawn.
 */
package com.amap.api.maps.model;

public final class Marker {

	private final OverlayHost host;
	private LatLng position;
	private String title;
	private final BitmapDescriptor icon;
	private final float anchorU;
	private final float anchorV;
	private boolean visible;

	public Marker(OverlayHost host, MarkerOptions options) {
		this.host = host;
		this.position = options.position;
		this.title = options.title;
		this.icon = options.icon;
		this.anchorU = options.anchorU;
		this.anchorV = options.anchorV;
		this.visible = options.visible;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		host.onMarkerChanged(this, false);
	}

	public LatLng getPosition() {
		return position;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		host.onMarkerChanged(this, false);
	}

	public boolean isVisible() {
		return visible;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public float getAnchorU() {
		return anchorU;
	}

	public float getAnchorV() {
		return anchorV;
	}

	public void remove() {
		host.onMarkerChanged(this, true);
	}
}
