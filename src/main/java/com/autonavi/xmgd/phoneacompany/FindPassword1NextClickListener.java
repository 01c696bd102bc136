package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class FindPassword1NextClickListener implements View.OnClickListener {
    final NgiFindPassword1Activity activity;

    FindPassword1NextClickListener(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        // The next button only calls submitPhone on the activity.
        activity.submitPhone();
    }
}
