/*
 * Stand-in for the AMap maps SDK's LatLngBounds: the smallest latitude/longitude box holding the
 * points given to its Builder (used to frame a route or two points on the map).
 */
package com.amap.api.maps.model;

public final class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	@Override
	public String toString() {
		return "bounds: " + southwest + " - " + northeast;
	}

	public static final class Builder {
		private double south = Double.NaN;
		private double west;
		private double north;
		private double east;

		public Builder include(LatLng p) {
			if (p == null) {
				return this;
			}
			if (Double.isNaN(south)) {
				south = north = p.latitude;
				west = east = p.longitude;
			} else {
				south = Math.min(south, p.latitude);
				north = Math.max(north, p.latitude);
				west = Math.min(west, p.longitude);
				east = Math.max(east, p.longitude);
			}
			return this;
		}

		/** Throws IllegalStateException when no point was included. */
		public LatLngBounds build() {
			if (Double.isNaN(south)) {
				throw new IllegalStateException("no included points");
			}
			return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
		}
	}
}
