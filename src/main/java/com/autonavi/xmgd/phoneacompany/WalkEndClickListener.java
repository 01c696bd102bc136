package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * walkCurrentOpt is set to walkEndOpt before startSearchForEnd runs. It records that the search
 * is for the walk end.
 */
class WalkEndClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * OnClick
     */
    @Override
    public void onClick(final View view) {
        activity.userOpuMode = activity.endMode;
        activity.walkCurrentOpt = activity.walkEndOpt;
        activity.startSearchForEnd();
    };

    /**
     * Instantiates a new walk end click listener.
     */
    WalkEndClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
