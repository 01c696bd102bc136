/*
 * Click handler that posts message 0 to the history activity's handler, the code
 * DeleteDialogHandler answers by showing the delete confirmation.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class HistoryDeleteClickListener implements OnClickListener {
    public void onClick(final View view) {
        this.owner.handler.sendEmptyMessage(0);
    }

    /**
     * 构造.
     * 
     * @param owner
     */
    HistoryDeleteClickListener(final HistoryDestinationActivity owner) {
        this.owner = owner;
    }

    final HistoryDestinationActivity owner;
}
