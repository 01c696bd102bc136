package com.autonavi.xmgd.phoneacompany;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class CruiseCameraChangeListener implements AMap.OnCameraChangeListener {
    final MapCruiseActivity activity;

    CruiseCameraChangeListener(MapCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // A camera move right after the locate button was pressed (initialFlag false) leaves the
        // button disabled and sets initialFlag again; every other move enables it.
        activity.locateButton.setEnabled(true);
        if (activity.initialFlag) {
            activity.locateButton.setEnabled(true);
        } else {
            activity.locateButton.setEnabled(false);
            activity.initialFlag = true;
        }
        Log.i("MapCruiseActivity", "OnCameraChange.............");
    }
}
