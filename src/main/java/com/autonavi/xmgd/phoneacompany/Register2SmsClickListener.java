package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class Register2SmsClickListener implements View.OnClickListener {
    final NgiRegister2Activity activity;

    Register2SmsClickListener(NgiRegister2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        // The get-code button only calls requestSmsCode on the activity.
        activity.requestSmsCode();
    }
}
