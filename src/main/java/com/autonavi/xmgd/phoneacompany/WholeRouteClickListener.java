/*
 * Sends the route on the whole-route map to the car. routePois is read as seven slots: slot 0 is
 * the start, slot 6 the end, and slots 1 to 5 optional waypoints. A missing start or end stops the
 * send with a toast.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

import java.util.ArrayList;

/**
 * Route button click -> send route to car
 */
class WholeRouteClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeRouteClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PoiInfo startPoi = null;
        PoiInfo endPoi = null;

        if (activity.routePois.get(0) == null) {
            activity.showToastRes(R.string.toast_set_start_point);
            return;
        }
        startPoi = PoiConverter.toPoiInfo(activity.routePois.get(0));
        // The start is checked first, so when both are missing only the start toast appears.
        if (activity.routePois.get(6) == null) {
            activity.showToastRes(R.string.toast_set_end_point);
            return;
        }
        endPoi = PoiConverter.toPoiInfo(activity.routePois.get(6));

        // Slots 1..5 hold optional waypoints
        ArrayList<PoiInfo> waypoints = new ArrayList<PoiInfo>();
        // Empty slots are skipped, so waypoints in slots 2 and 4, for example, become a two-item
        // list kept in slot order.
        for (int i = 1; i < 6; i++) {
            if (activity.routePois.get(i) != null) {
                waypoints.add(PoiConverter.toPoiInfo(activity.routePois.get(i)));
            }
        }

        activity.sendRouteToCar(startPoi, waypoints, endPoi);
    }
}
