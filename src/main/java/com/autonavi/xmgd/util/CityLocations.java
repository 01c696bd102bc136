/*
 * Fixed map coordinates for several cities, including two more points named for Beijing, each a
 * LatLng built from latitude then longitude.
 */
package com.autonavi.xmgd.util;

import com.amap.api.maps.model.LatLng;

public class CityLocations {
	public static final LatLng beijing = new LatLng(39.90403, 116.407525);
	public static final LatLng beijingWest = new LatLng(39.983456, 116.315495);
	public static final LatLng shanghai = new LatLng(31.238068, 121.501654);
	public static final LatLng beijingEast = new LatLng(39.989614, 116.481763);
	public static final LatLng chengdu = new LatLng(30.679879, 104.064855);
	public static final LatLng xian = new LatLng(34.341568, 108.940174);
	public static final LatLng zhengzhou = new LatLng(34.7466, 113.625367);
}
