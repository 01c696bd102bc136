/*
 * Sends message 0 to the activity's handler, which builds and shows the delete confirmation
 * dialog.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    SendMessageClickListener(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.handler.sendEmptyMessage(0);
    }

    final ReceivedDestinationActivity activity;
}
