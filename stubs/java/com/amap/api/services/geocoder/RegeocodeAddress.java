/*
 * Stand-in for the AMap search SDK's RegeocodeAddress: the address found for a point (province,
 * city, district, adcode, street and number) and the places near it, nearest first.
 */
package com.amap.api.services.geocoder;

import java.util.List;

import com.amap.api.services.core.PoiItem;

public class RegeocodeAddress {

	private final String province;
	private final String city;
	private final String district;
	private final String adCode;
	private final StreetNumber streetNumber;
	private final List<PoiItem> pois;

	public RegeocodeAddress(String province, String city, String district, String adCode,
			StreetNumber streetNumber, List<PoiItem> pois) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.adCode = adCode;
		this.streetNumber = streetNumber;
		this.pois = pois;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAdCode() {
		return adCode;
	}

	/** Null when no known address is near enough. */
	public StreetNumber getStreetNumber() {
		return streetNumber;
	}

	public List<PoiItem> getPois() {
		return pois;
	}
}
