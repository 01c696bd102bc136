package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class DestinationClickListener implements View.OnClickListener {
    DestinationClickListener(ReceivedDestinationActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Any click triggers a full refreshData.
     */
    public void onClick(View v) {
        this.activity.refreshData();
    }

    final ReceivedDestinationActivity activity;
}
