/*
 * Listens for the end of a route calculation: either outcome detaches the activity's navigation
 * listener from the engine and closes the progress dialog. Failure codes 2, 10, 11 and 12 each get
 * their own toast and others a generic one, and the code is passed to onStatusChanged. Success
 * shows a toast and calls enableNaviAndOpenMap.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navi.listener.NaviListenerAdapter;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

class RouteCalcListener extends NaviListenerAdapter {
	
	final GDActivity activity;
	
	RouteCalcListener(GDActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		Logger.logDebugWithTag("{?} -> [sdf] mAMapNaviListener : onCalculateRouteFailure  ...", this);
		if (activity.naviEngine != null) {
			activity.naviEngine.removeAMapNaviListener(activity.naviListener);
		}
		activity.dismissCurrentDialog();
		// 算路失败的原因
		if (errorInfo == 2) {
			activity.showToastRes(R.string.toast_caculate_route_fail_for_timeout);
		}
		else if (errorInfo == 10) {
			activity.showToastRes(R.string.toast_caculate_route_fail_for_no_bind_start);
		}
		else if (errorInfo == 11) {
			activity.showToastRes(R.string.toast_caculate_route_fail_for_no_bind_dest);
		}
		else if (errorInfo == 12) {
			activity.showToastRes(R.string.toast_caculate_route_fail_for_no_bind_awaypoint);
		}
		else {
			activity.showToastRes(R.string.toast_caculate_route_error);
		}
		
		// Every failure code reaches onStatusChanged, including the codes that got the generic
		// toast.
		activity.onStatusChanged(errorInfo);
	}
	
	@Override
	public void onCalculateRouteSuccess() {
		Logger.logDebugWithTag("{?} -> [sdf] mAMapNaviListener : onCalculateRouteSuccess  ...", this);
		// 算路成功
		if (activity.naviEngine != null) {
			activity.naviEngine.removeAMapNaviListener(activity.naviListener);
		}
		activity.dismissCurrentDialog();
		activity.showToastRes(R.string.toast_caculate_route_success);
		activity.enableNaviAndOpenMap();
	}

}
