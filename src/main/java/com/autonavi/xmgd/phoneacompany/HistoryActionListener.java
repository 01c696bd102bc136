/*
 * Click handler that asks the history destination activity to sync to the server.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class HistoryActionListener implements OnClickListener {
    public void onClick(final View view) {
        this.owner.syncToServer();
    }

    /**
     * 构造.
     * 
     * @param owner
     */
    HistoryActionListener(final HistoryDestinationActivity owner) {
        this.owner = owner;
    }

    final HistoryDestinationActivity owner;
}
