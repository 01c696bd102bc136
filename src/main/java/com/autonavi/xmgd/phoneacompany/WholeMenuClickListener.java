package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class WholeMenuClickListener implements View.OnClickListener {
    final MapWholeActivity activity;

    WholeMenuClickListener(MapWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the guide activity.
        activity.openGuideActivity();
    }
}
