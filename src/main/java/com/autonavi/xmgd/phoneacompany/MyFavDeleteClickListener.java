/*
 * Sends message 0 to the activity's handler instead of building the confirmation dialog here.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class MyFavDeleteClickListener implements View.OnClickListener {
    final MyFavActivity activity;

    MyFavDeleteClickListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handler.sendEmptyMessage(0);
    }
}
