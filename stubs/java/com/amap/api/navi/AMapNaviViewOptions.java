/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions: settings of the guidance view
 * (route list button shown, traffic layer on, how long after a touch the map locks back onto the
 * vehicle).
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {

	private boolean routeListButtonShow;
	private boolean trafficLayerEnabled = true;
	private long lockMapDelayed = 5000L;

	public void setRouteListButtonShow(boolean show) {
		routeListButtonShow = show;
	}

	public void setTrafficLayerEnabled(boolean enabled) {
		trafficLayerEnabled = enabled;
	}

	public boolean isTrafficLayerEnabled() {
		return trafficLayerEnabled;
	}

	/** Milliseconds. */
	public void setLockMapDelayed(long delay) {
		lockMapDelayed = delay;
	}

	public long getLockMapDelayed() {
		return lockMapDelayed;
	}
}
