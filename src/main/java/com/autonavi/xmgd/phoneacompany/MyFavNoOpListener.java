/*
 * A click listener for MyFavActivity whose onClick does nothing, so the click has no effect.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class MyFavNoOpListener implements View.OnClickListener {
    final MyFavActivity activity;

    MyFavNoOpListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
