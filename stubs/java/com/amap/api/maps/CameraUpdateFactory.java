/*
 * Stand-in for the AMap maps SDK's CameraUpdateFactory: makes the camera changes the app uses
 * (zoom to a level, move to a point, frame bounds with padding, go to a camera position).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(c.target, Mercator.clampZoom(zoom), c.tilt, c.bearing);
			}
		};
	}

	public static CameraUpdate changeLatLng(final LatLng target) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
			}
		};
	}

	public static CameraUpdate newCameraPosition(final CameraPosition position) {
		return new CameraUpdate() {
			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				return new CameraPosition(position.target, Mercator.clampZoom(position.zoom),
						position.tilt, position.bearing);
			}
		};
	}

	/**
	 * Centres the bounds and takes the largest zoom at which they fit in the view less padding
	 * pixels on every side; tilt and bearing go back to 0.
	 */
	public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
		return new CameraUpdate() {
			{
				sized = true;
			}

			@Override
			CameraPosition apply(CameraPosition c, int width, int height) {
				double x1 = Mercator.x(bounds.southwest.longitude);
				double x2 = Mercator.x(bounds.northeast.longitude);
				double y1 = Mercator.y(bounds.northeast.latitude);
				double y2 = Mercator.y(bounds.southwest.latitude);
				LatLng center = Mercator.fromFractions((x1 + x2) / 2, (y1 + y2) / 2);
				double w = Math.max(1, width - 2 * padding);
				double h = Math.max(1, height - 2 * padding);
				double zoomX = x2 > x1 ? log2(w / (256 * (x2 - x1))) : Mercator.MAX_ZOOM;
				double zoomY = y2 > y1 ? log2(h / (256 * (y2 - y1))) : Mercator.MAX_ZOOM;
				float zoom = Mercator.clampZoom((float) Math.min(zoomX, zoomY));
				return new CameraPosition(center, zoom, 0, 0);
			}
		};
	}

	private static double log2(double v) {
		return Math.log(v) / Math.log(2);
	}
}
