/*
 * Runs when the dialog it is attached to is cancelled. It cancels every request tagged
 * FINDCAR_REQUEST_TAG in the shared Volley queue, and Volley then delivers no response for those
 * requests.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

class FindCarCancelListener implements DialogInterface.OnCancelListener {
    final RoutePlanActivity activity;

    /**
     * onCancel
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        VolleyQueueHolder.getQueue()
                .cancelAll("FINDCAR_REQUEST_TAG");
    }

    /**
     * Instantiates a new find car cancel listener.
     */
    FindCarCancelListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }

}
