/*
 * Public fields for one car position report: coordinates, speed, bearing, altitude, device id and
 * update time.
 */
package com.autonavi.xmgd.dto.aos;

public class CarLocation {
	public double latitude;
	public double longitude;
	public double speed;
	public double bearing;
	public String diu;
	public String update_time;
	public double altitude;

}
