/*
 * Part of the AMap location SDK stand-in (no counterpart in the SDK): the device position the
 * stand-in reports, in place of a GPS/network fix. It starts at central Beijing (北京市, city code
 * 010, adcode 110101). A test or the start command sets another fix with set(...) (every live
 * request of LocationManagerProxy gets it on the main looper), or clear() to have no fix at all
 * (requests then get nothing until the next set), and reset() for the default again.
 */
package com.amap.api.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettings {

	public static final double DEFAULT_LATITUDE = 39.90403;
	public static final double DEFAULT_LONGITUDE = 116.407525;
	public static final String DEFAULT_CITY = "北京市";
	public static final String DEFAULT_CITY_CODE = "010";
	public static final String DEFAULT_AD_CODE = "110101";
	public static final float DEFAULT_ACCURACY = 30f;

	/** Told of every fix that set() makes. */
	interface Observer {
		void onFix(AMapLocation fix);
	}

	private static AMapLocation fix = make(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_CITY,
			DEFAULT_CITY_CODE, DEFAULT_AD_CODE, DEFAULT_ACCURACY);
	private static final List<Observer> observers = new ArrayList<Observer>();

	private LocationSettings() {
	}

	/** Sets the position with the default accuracy and pushes it to every live request. */
	public static void set(double latitude, double longitude, String city, String cityCode,
			String adCode) {
		set(latitude, longitude, city, cityCode, adCode, DEFAULT_ACCURACY);
	}

	public static void set(double latitude, double longitude, String city, String cityCode,
			String adCode, float accuracy) {
		AMapLocation f = make(latitude, longitude, city, cityCode, adCode, accuracy);
		synchronized (LocationSettings.class) {
			fix = f;
		}
		notifyObservers(f);
	}

	/** No position from now on (as with location off); live requests get nothing until set(). */
	public static void clear() {
		synchronized (LocationSettings.class) {
			fix = null;
		}
	}

	/** Back to the default Beijing fix, pushed to every live request. */
	public static void reset() {
		set(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_CITY, DEFAULT_CITY_CODE,
				DEFAULT_AD_CODE, DEFAULT_ACCURACY);
	}

	/** A copy of the current fix, stamped now, or null when cleared. */
	public static synchronized AMapLocation current() {
		if (fix == null) {
			return null;
		}
		AMapLocation copy = new AMapLocation(fix);
		copy.setTime(System.currentTimeMillis());
		return copy;
	}

	static synchronized void addObserver(Observer o) {
		if (!observers.contains(o)) {
			observers.add(o);
		}
	}

	static synchronized void removeObserver(Observer o) {
		observers.remove(o);
	}

	private static void notifyObservers(AMapLocation f) {
		List<Observer> copy;
		synchronized (LocationSettings.class) {
			copy = new ArrayList<Observer>(observers);
		}
		for (Observer o : copy) {
			o.onFix(f);
		}
	}

	private static AMapLocation make(double latitude, double longitude, String city,
			String cityCode, String adCode, float accuracy) {
		AMapLocation l = new AMapLocation("lbs");
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setAccuracy(accuracy);
		l.setCity(city);
		l.setCityCode(cityCode);
		l.setAdCode(adCode);
		return l;
	}
}
