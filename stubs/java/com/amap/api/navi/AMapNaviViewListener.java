/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewListener: what the guidance view tells the
 * screen: its exit button was tapped (onNaviCancel), or the map was unlocked from / locked back to
 * following the vehicle (onLockMap).
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {

	void onNaviCancel();

	void onLockMap(boolean locked);
}
