/*
 * Stand-in for the AMap location SDK's AMapLocation: an android Location that also names the city
 * it lies in (name, city code, district adcode), as the location stand-in delivers it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private String city;
	private String cityCode;
	private String adCode;

	public AMapLocation(String provider) {
		super(provider);
	}

	public AMapLocation(Location location) {
		super(location);
		if (location instanceof AMapLocation) {
			AMapLocation other = (AMapLocation) location;
			city = other.city;
			cityCode = other.cityCode;
			adCode = other.adCode;
		}
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	@Override
	public String toString() {
		return "AMapLocation[" + getLatitude() + "," + getLongitude() + " acc=" + getAccuracy()
				+ " city=" + city + " cityCode=" + cityCode + " adCode=" + adCode + "]";
	}
}
