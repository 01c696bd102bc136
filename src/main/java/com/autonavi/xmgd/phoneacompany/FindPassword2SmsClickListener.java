package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class FindPassword2SmsClickListener implements View.OnClickListener {

    final NgiFindPassword2Activity activity;

    FindPassword2SmsClickListener(NgiFindPassword2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        // The get-code button only calls requestSmsCode on the activity.
        activity.requestSmsCode();
    }
}
