/*
 * Opens MapCruiseActivity with the boolean extra MapSelectPoi set to true. The intent is built on
 * the application context but is started from the search activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

class MapSelectClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    /**
     * Select on map
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(),
                MapCruiseActivity.class);
        intent.putExtra("MapSelectPoi", true);
        activity.startActivity(intent);

    }

    /**
     * Instantiates a new map select button listener.
     */
    MapSelectClickListener(final SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }
}
