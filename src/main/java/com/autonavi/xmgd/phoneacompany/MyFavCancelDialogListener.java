/*
 * Closes the dialog and cancels every Volley request tagged SYNC_REQUEST_TAG, dropping pending
 * favorites sync requests.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

/**
 * Cancels pending sync requests when the dialog button is clicked
 */
class MyFavCancelDialogListener implements DialogInterface.OnClickListener {
    final MyFavActivity activity;

    MyFavCancelDialogListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        VolleyQueueHolder.getQueue().cancelAll("SYNC_REQUEST_TAG");
    }
}
