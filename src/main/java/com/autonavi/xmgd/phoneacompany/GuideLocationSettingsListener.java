/*
 * Handles the confirm button of the location prompt in MapGuideActivity: it closes the dialog and
 * opens the system location settings screen.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Location settings dialog - navigate to system settings
 */
class GuideLocationSettingsListener implements DialogInterface.OnClickListener {
    final MapGuideActivity activity;

    GuideLocationSettingsListener(MapGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }
}
