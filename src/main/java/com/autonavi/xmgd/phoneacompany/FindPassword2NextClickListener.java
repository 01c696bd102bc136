/*
 * Click handler for the reset step's next button that leaves the whole action to
 * activity.submitReset.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class FindPassword2NextClickListener implements View.OnClickListener {
    final NgiFindPassword2Activity activity;

    FindPassword2NextClickListener(NgiFindPassword2Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.submitReset();
    }
}
