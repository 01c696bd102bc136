package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * walkCurrentOpt is set to walkStartOpt before startSearchForEnd runs. It records that the
 * search is for the walk start.
 */
class WalkStartClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * OnClick
     */
    @Override
    public void onClick(View view) {
        activity.userOpuMode = activity.endMode;
        activity.walkCurrentOpt = activity.walkStartOpt;
        activity.startSearchForEnd();
    }

    /**
     * Instantiates a new walk start click listener.
     */
    WalkStartClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
