/*
 * Click handler for the second registration step's next button that leaves the whole action to
 * activity.submitRegistration.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class Register2NextClickListener implements View.OnClickListener {
    final NgiRegister2Activity activity;

    Register2NextClickListener(NgiRegister2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        activity.submitRegistration();
    }
}
