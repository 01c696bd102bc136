/*
 * Starts the activity's POI search with argument 2 on click. EditCompanyClickListener makes the
 * same call with 3.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class EditHomeClickListener implements android.view.View.OnClickListener {
    final RoutePlanActivity activity;

    /**
     * onClick.
     */
    @Override
    public void onClick(View view) {
        activity.startSearchForPoi(2);
    }

    /**
     * Instantiates a new edit home click listener.
     */
    EditHomeClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
