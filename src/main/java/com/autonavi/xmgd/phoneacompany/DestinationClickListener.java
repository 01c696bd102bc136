/*
 * Click handler that asks the received-destination activity to refresh its data; the clicked view
 * is not used.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class DestinationClickListener implements View.OnClickListener {
    DestinationClickListener(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.refreshData();
    }

    final ReceivedDestinationActivity activity;
}
