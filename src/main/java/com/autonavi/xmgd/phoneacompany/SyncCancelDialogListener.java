/*
 * Handles a dialog button by dismissing the dialog and cancelling every Volley request tagged
 * "SYNC_REQUEST_TAG", so their responses are no longer delivered. The stored activity is not used
 * here.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

class SyncCancelDialogListener implements DialogInterface.OnClickListener{

    final HistoryDestinationActivity activity;

    SyncCancelDialogListener(HistoryDestinationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        VolleyQueueHolder.getQueue().cancelAll("SYNC_REQUEST_TAG");
    }
}
