/*
 * The drive button plans a driving route through startPoint, endPoint and waypoints, but only
 * while isNaviMode is true; otherwise the click does nothing.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Drive route button listener
 */
class WholeDriveRouteClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeDriveRouteClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNaviMode) {
            activity.planDriveRoute(activity.startPoint, activity.endPoint, activity.waypoints);
        }
    }
}
