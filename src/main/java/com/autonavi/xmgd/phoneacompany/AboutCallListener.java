/*
 * Handles the confirm button of a call dialog shown from AboutActivity: it closes the dialog and
 * opens the dialer with the service number read from string resources.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.DeviceUtils;

/**
 * Call service confirmation
 */
class AboutCallListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutCallListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String phone = DeviceUtils.getStringResource(activity, R.string.tx_service_tel_num);
        // ACTION_DIAL only fills in the number in the dialer, so no call is placed until the user
        // presses call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
