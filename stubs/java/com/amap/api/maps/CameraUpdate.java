/*
 * Stand-in for the AMap maps SDK's CameraUpdate: a camera change made by CameraUpdateFactory,
 * applied by AMap.moveCamera / animateCamera to the current camera and the view's size.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

	/** True when the result depends on the view's size (bounds with padding). */
	boolean sized;

	CameraUpdate() {
	}

	abstract CameraPosition apply(CameraPosition current, int width, int height);
}
