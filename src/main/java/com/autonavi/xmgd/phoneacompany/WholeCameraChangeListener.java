package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * Camera change listener for reset button visibility
 */
class WholeCameraChangeListener implements AMap.OnCameraChangeListener {
    final MapWholeActivity activity;

    WholeCameraChangeListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Counts every finished camera move, including programmatic ones. From the third onward
        // the reset button is visible.
        activity.cameraMoveCount++;
        if (activity.cameraMoveCount >= 3) {
            activity.resetButton.setVisibility(View.VISIBLE);
        }
    }
}
