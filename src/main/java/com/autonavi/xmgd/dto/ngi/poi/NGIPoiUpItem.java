/*
 * One POI to upload: an integer type, then name, address, phone, town, state and plain and offset
 * coordinates as strings.
 */
package com.autonavi.xmgd.dto.ngi.poi;

public class NGIPoiUpItem {

	public int type;
	public String name;
	public String address;
	public String telephone;
	public String town;
	public String longitude;
	public String latitude;
	public String longitudeOff;
	public String latitudeOff;
	public String state;

  

}
