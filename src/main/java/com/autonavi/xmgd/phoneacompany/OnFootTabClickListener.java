/*
 * Switches the route plan screen to travel mode 1 on click. It stores the value in travelMode and
 * then applies it through setTravelMode, the same way ByCarTabClickListener does with 0.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class OnFootTabClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * onClick
     */
    @Override
    public void onClick(View view) {
        activity.travelMode = 1;
        activity.setTravelMode(activity.travelMode);
    }

    /**
     * Instantiates a new on foot tab click listener.
     */
    OnFootTabClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
