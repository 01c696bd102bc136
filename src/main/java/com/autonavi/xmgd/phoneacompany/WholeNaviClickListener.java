/*
 * Click handler that forwards each click to openGuideActivity on the MapWholeActivity given to its
 * constructor.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class WholeNaviClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeNaviClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the guide activity.
        activity.openGuideActivity();
    }
}
