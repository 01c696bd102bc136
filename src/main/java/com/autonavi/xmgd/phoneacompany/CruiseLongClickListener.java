/*
 * Turns a long press on the cruise map into a reverse-geocode lookup of the pressed point, or into
 * a network-error toast when the device is offline.
 */
package com.autonavi.xmgd.phoneacompany;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.DeviceUtils;

class CruiseLongClickListener implements AMap.OnMapLongClickListener {
    final MapCruiseActivity activity;

    CruiseLongClickListener(MapCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // The lookup needs the network, so connectivity is checked first, and a press made offline
        // starts no search.
        if (DeviceUtils.isNetworkConnected(activity.getApplicationContext())) {
            Logger.logDebugWithTag("onMapLongClick {?}", latLng);
            activity.searchAddressAt(latLng);
        } else {
            activity.showToastRes(R.string.toast_network_error);
        }
    }
}
