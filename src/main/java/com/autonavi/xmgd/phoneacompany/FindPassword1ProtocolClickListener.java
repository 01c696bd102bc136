/*
 * Click handler that opens ShowProtocolActivity on top of the find-password screen; the current
 * screen is not finished, so going back returns to it.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

class FindPassword1ProtocolClickListener implements View.OnClickListener {
    final NgiFindPassword1Activity activity;

    FindPassword1ProtocolClickListener(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowProtocolActivity.class);
        activity.startActivity(intent);
    }
}
