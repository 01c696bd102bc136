/*
 * When the dialog is cancelled, for example with the back key, cancels every Volley request tagged
 * "SYNC_REQUEST_TAG". It needs no dismiss call, because cancelling already closes the dialog.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

class SyncCancelListener implements DialogInterface.OnCancelListener {

    final HistoryDestinationActivity activity;

    SyncCancelListener(HistoryDestinationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        VolleyQueueHolder.getQueue().cancelAll("SYNC_REQUEST_TAG");
    }
}
