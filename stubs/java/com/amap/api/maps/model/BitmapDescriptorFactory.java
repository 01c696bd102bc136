/*
 * Stand-in for the AMap maps SDK's BitmapDescriptorFactory: makes a BitmapDescriptor from a
 * drawable resource id.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
