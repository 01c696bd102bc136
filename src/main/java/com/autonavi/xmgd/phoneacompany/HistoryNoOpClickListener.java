/*
 * Click handler whose onClick does nothing, so clicks on the view it is set on are consumed
 * without any action.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class HistoryNoOpClickListener implements OnClickListener {
    public void onClick(final View view) {
    }

    /**
     * 构造.
     * 
     * @param owner
     */
    HistoryNoOpClickListener(final HistoryDestinationActivity owner) {
        this.owner = owner;
    }

    final HistoryDestinationActivity owner;
}
