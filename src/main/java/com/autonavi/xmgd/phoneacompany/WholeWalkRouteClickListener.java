/*
 * The walk button plans a walking route from startPoint to endPoint, only while isNaviMode is
 * false; waypoints are not passed.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Walk route button listener
 */
class WholeWalkRouteClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeWalkRouteClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isNaviMode) {
            activity.planWalkRoute(activity.startPoint, activity.endPoint);
        }
    }
}
