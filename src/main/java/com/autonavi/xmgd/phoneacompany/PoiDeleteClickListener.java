/*
 * Removes a waypoint when the delete button in its row is clicked, passing the row position to the
 * activity's removeWayPoint.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class PoiDeleteClickListener implements android.view.View.OnClickListener {
    final RoutePoiAdapter adapter;

    /**
     * Click delete
     */
    @Override
    public void onClick(View view) {
        // RoutePoiAdapter.getView writes the row position into the button's tag on every bind, and
        // it is read back here.
        int position = (Integer) view.getTag();
        adapter.activity.removeWayPoint(position);
    }

    /**
     * Instantiates a new poi delete click listener.
     */
    PoiDeleteClickListener(final RoutePoiAdapter routePoiAdapter) {
        this.adapter = routePoiAdapter;
    }
}
