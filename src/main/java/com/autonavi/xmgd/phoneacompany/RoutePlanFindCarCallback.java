/*
 * Handles the find-car result for the route plan screen, and both paths first dismiss the
 * activity's current dialog. On success the car's coordinates go into route slot 0, titled with
 * the car-location string, and the point list is redrawn. On failure a toast is chosen from the
 * error code. A null result also counts as a failure and gets its own toast.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.xmgd.dto.aos.CarLocation;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.PoiConverter;

class RoutePlanFindCarCallback implements ResultCallback<CarLocation> {
    final RoutePlanActivity activity;

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.dismissCurrentDialog();
        Logger.logDebugWithTag(
                "{?} -> [sdf] findCar onFailure code ==  {?} msg = {?}", //$NON-NLS-1$
                errorCode, errorMessage);
        // Codes 1009, 14 and -1 get fixed string resources. Any other code shows the message
        // passed in.
        if (errorCode == 1009) {
            activity.showToastRes(R.string.toast_can_not_find_car);
            return;
        } else if (errorCode == 14) {
            activity.showToastRes(R.string.toast_been_logout);
            // Code 14 also logs the user out straight after the toast.
            activity.logoutQuick();
            return;
        } else if (errorCode == -1) { // the client's no-connection code
            activity.showToastRes(R.string.toast_network_error);
            return;
        }
        activity.showToast(errorMessage);
        return;
    }

    @Override
    public void onResult(CarLocation result) {
        Logger.logDebugWithTag(
                "{?} -> [sdf] findCar onSuccess result = {?} ", this, result); //$NON-NLS-1$
        // The dialog is closed before the null check, so it goes away even when the result is
        // null.
        activity.dismissCurrentDialog();
        if (result != null) {
            // The CarLocation latitude and longitude fields are wrapped in a NaviLatLng so that
            // PoiConverter can build a PoiItem from them.
            NaviLatLng naviLatLng = new NaviLatLng(result.latitude,
                    result.longitude);
            // Unlike RoutePlanLocationRunnable, this overwrites slot 0 even when a start is already set.
            activity.routePois[0] = PoiConverter.naviToPoiItem(naviLatLng,
                    activity.getString(R.string.tx_car_location));
            // Notifying the adapter makes RoutePoiAdapter redraw row 0 with the car-location
            // title.
            activity.poiAdapter.notifyDataSetChanged();
            // locating is set to true only after a car location has been stored. The null branch
            // leaves it as it was.
            activity.locating = true;
        } else {
            // The null result uses toast_not_find_car, which is a different string from the one
            // shown for error code 1009.
            activity.showToastRes(R.string.toast_not_find_car);
        }

    }

    /**
     * Instantiates a new route plan find car callback.
     */
    RoutePlanFindCarCallback(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
