/*
 * A refresh click that starts a favorites sync through MyFavActivity.syncFavs.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class MyFavRefreshListener implements View.OnClickListener {
    final MyFavActivity activity;

    MyFavRefreshListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.syncFavs();
    }
}
