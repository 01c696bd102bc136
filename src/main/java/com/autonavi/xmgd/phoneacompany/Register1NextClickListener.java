package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class Register1NextClickListener implements View.OnClickListener {
    final NgiRegister1Activity activity;

    Register1NextClickListener(NgiRegister1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        // The next button only calls submitPhone on the activity.
        activity.submitPhone();
    }
}
