/*
 * Click handler whose onClick does nothing, so a view that uses it takes clicks with no effect.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }

    final ReceivedDestinationActivity activity;
}
