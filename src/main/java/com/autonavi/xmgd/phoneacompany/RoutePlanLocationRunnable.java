/*
 * Fetches the device location from GDService and seeds the route plan screen with it. While no
 * location is known, it reposts itself to the activity's handler once a second. Once a location is
 * known, it fills route slot 0 if that slot is empty. It always stores the position as
 * currentLocationPoi and currentLatLng, and it sets the walking start if none is chosen.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

class RoutePlanLocationRunnable implements Runnable {
    final RoutePlanActivity activity;

    /**
     * run
     */
    @Override
    public void run() {
        // When the service is absent, activity.location keeps whatever value it already had, and
        // that value is used below.
        if (GDService.getInstance() != null) {
            activity.location = GDService.getInstance().getLocation();
            Logger.logErrorWithTag(
                    "[RoutePlanActivity] locationRunnable : aMapLocation = ", null, //$NON-NLS-1$
                    new Object[] {activity.location});
        }
        // A null location keeps the 1000 ms repost going. Only a non-null location ends it.
        if (activity.location == null) {
            // retry until a location is available
            activity.handler.postDelayed(this, 1000L);
        } else {
            double currentLat = activity.location.getLatitude();
            double currentLon = activity.location.getLongitude();
            PoiInfo poiInfo = activity.makePoiInfo(currentLat, currentLon,
                    activity.getString(R.string.tv_my_location));
            // A start point that is already chosen is kept, so only an empty slot 0 becomes my
            // location.
            if (activity.routePois[0] == null) {
                activity.routePois[0] = PoiConverter.toPoiItem(poiInfo);
            }
            // currentLocationPoi and currentLatLng are refreshed whether or not slot 0 was taken.
            activity.currentLocationPoi = PoiConverter.toPoiItem(poiInfo);
            Logger.logDebugWithTag(
                    "{?} -> [sdf] locationRunnable : start  lat = {?} , lon = {?}", //$NON-NLS-1$
                    this, currentLat, currentLon);
            activity.currentLatLng = new NaviLatLng(currentLat, currentLon);
            // Likewise only a walk start not yet chosen is set to the current position.
            if (activity.startLatLng == null) {
                activity.startLatLng = new NaviLatLng(currentLat, currentLon);
                activity.walkStartText.setText(activity.getString(R.string.tv_my_location));
            }
            // The point list is redrawn so that row 0 shows the my-location title when it was just
            // filled.
            activity.poiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Instantiates a new route plan location runnable.
     */
    RoutePlanLocationRunnable(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
