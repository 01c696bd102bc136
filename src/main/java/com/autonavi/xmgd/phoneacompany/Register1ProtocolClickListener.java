/*
 * Click handler that shows ShowProtocolActivity over the register screen without finishing it, so
 * going back leaves the user on the same step.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

class Register1ProtocolClickListener implements View.OnClickListener {
    final NgiRegister1Activity activity;

    Register1ProtocolClickListener(NgiRegister1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowProtocolActivity.class);
        activity.startActivity(intent);
    }
}
