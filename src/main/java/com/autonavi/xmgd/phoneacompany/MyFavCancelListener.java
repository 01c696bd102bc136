/*
 * Cancels the tagged sync requests when the dialog is cancelled rather than closed through a
 * button.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

/**
 * Cancel pending sync requests when dialog is cancelled
 */
class MyFavCancelListener implements DialogInterface.OnCancelListener {
    final MyFavActivity activity;

    MyFavCancelListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        VolleyQueueHolder.getQueue().cancelAll("SYNC_REQUEST_TAG");
    }
}
