/*
 * Stand-in for the AMap maps SDK's MyLocationStyle: how the my-location dot and its accuracy
 * circle are drawn (icon, outline colour and width, fill colour).
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {

	private BitmapDescriptor icon;
	private int strokeColor = 0xFF3080F0;
	private int radiusFillColor = 0x403080F0;
	private float strokeWidth = 1f;

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		this.radiusFillColor = color;
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	public BitmapDescriptor getMyLocationIcon() {
		return icon;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public int getRadiusFillColor() {
		return radiusFillColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}
}
