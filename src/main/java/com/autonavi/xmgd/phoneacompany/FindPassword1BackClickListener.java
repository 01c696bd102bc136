package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class FindPassword1BackClickListener implements View.OnClickListener {
    final NgiFindPassword1Activity activity;

    FindPassword1BackClickListener(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        // The back button only calls isAppInForeground on the activity.
        activity.isAppInForeground();
    }
}
