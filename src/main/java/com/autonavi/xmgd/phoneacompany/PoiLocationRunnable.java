/*
 * Polls GDService every second for a location until one exists, then stores a my-location POI as
 * the activity's start point. It reposts itself on the activity handler after each miss, so it
 * keeps running until a location arrives.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

/**
 * Polls for GPS fix until available
 */
class PoiLocationRunnable implements Runnable {

    final MapViewPoiActivity activity;

    PoiLocationRunnable(MapViewPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The service may not be running yet
        if (GDService.getInstance() != null) {
            activity.lastLocation = GDService.getInstance().getLocation();
            Logger.logErrorWithTag("[RoutePlanActivity] locationRunnable : aMapLocation = ", (Throwable) null, activity.lastLocation);
        }

        // When the service is absent, lastLocation keeps its earlier value; if that value is still
        // null, the check runs again in 1000 ms.
        if (activity.lastLocation == null) {
            activity.handler.postDelayed(this, 1000L);
        } else {
            double lat = activity.lastLocation.getLatitude();
            double lng = activity.lastLocation.getLongitude();
            String label = activity.getString(R.string.tv_my_location);
            // The label comes from the my-location string resource.
            PoiInfo startPoi = activity.buildPoi(lat, lng, label);
            activity.startPoi = PoiConverter.toPoiItem(startPoi);
        }
    }
}
