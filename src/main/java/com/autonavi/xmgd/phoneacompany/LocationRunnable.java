/*
 * Polls GDService for a location. Once one is available, it builds a "my location" PoiInfo from it
 * and stores it as the activity's start point.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;

//轮询定位结果, 定位成功后设置起点
class LocationRunnable implements Runnable {
    LocationRunnable(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // When the service has no instance, the location already stored on the activity, if any,
        // is used unchanged.
        if (GDService.getInstance() != null) {
            this.activity.location = GDService.getInstance().getLocation();
            Logger.logErrorWithTag("[RoutePlanActivity] locationRunnable : aMapLocation = ", null, this.activity.location);
        }
        // A null location reposts this runnable on refreshHandler 1000 ms later, so polling
        // repeats each second until a location is set.
        if (this.activity.location == null) {
            this.activity.refreshHandler.postDelayed(this, 1000);
            return;
        }
        double lat = this.activity.location.getLatitude();
        double lng = this.activity.location.getLongitude();
        PoiInfo info = this.activity.createPoiInfo(lat, lng, this.activity.getString(R.string.tv_my_location));
        this.activity.startPoi = PoiConverter.toPoiItem(info);
    }

    final ReceivedDestinationActivity activity;
}
