/*
 * Stand-in for the AMap maps SDK's BitmapDescriptor: names the image a marker or the my-location
 * dot is drawn with (here a drawable resource id).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

	private final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}
}
