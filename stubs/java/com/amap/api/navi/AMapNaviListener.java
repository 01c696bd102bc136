/*
 * Stand-in for the AMap navigation SDK's AMapNaviListener: what AMapNavi tells its listeners
 * (route calculated or failed with a code, guidance started, positions and progress, voice texts,
 * waypoints and destination reached, emulation ended, GPS state, engine init).
 */
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

public interface AMapNaviListener {

	void onInitNaviFailure();

	void onInitNaviSuccess();

	void onStartNavi(int naviType);

	void onTrafficStatusUpdate();

	void onLocationChange(AMapNaviLocation location);

	/** type 1 is guidance speech. */
	void onGetNavigationText(int type, String text);

	void onEndEmulatorNavi();

	void onArriveDestination();

	void onCalculateRouteSuccess();

	/** Failure codes: 10 start missing, 11 destination missing, 12 a waypoint missing. */
	void onCalculateRouteFailure(int errorInfo);

	void onReCalculateRouteForYaw();

	void onReCalculateRouteForTrafficJam();

	/** wayPointIndex counts from 0. */
	void onArrivedWayPoint(int wayPointIndex);

	void onGpsOpenStatus(boolean enabled);

	void onNaviInfoUpdated(AMapNaviInfo info);

	void onNaviInfoUpdate(NaviInfo naviInfo);
}
