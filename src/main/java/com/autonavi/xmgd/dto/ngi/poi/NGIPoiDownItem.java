/*
 * One downloaded POI: id, name, type, state, contact and admin fields, plus speed and angle as
 * strings. It holds plain and offset coordinates as strings, a map LatLng, and an integer
 * distance.
 */
package com.autonavi.xmgd.dto.ngi.poi;

import com.amap.api.maps.model.LatLng;

public class NGIPoiDownItem {

	public String itemId;
	public String name;
	public String type;

	public String state;
	public String address;
	public String telephone;
	public String town;
	public String flag;

	public String adminCode;
	public String origenType;
	public String angle;
	public String speed;
	
	public String longitudeOff;
	public String latitudeOff;
	public String longitude;
	public String latitude;
	public LatLng latlog;
	public String detail;
	public int distance;
}
