/*
 * Dialog button handler that moves from registration to password recovery.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.Intent;

class Register1FindPasswordListener implements DialogInterface.OnClickListener {
    final NgiRegister1Activity activity;

    Register1FindPasswordListener(NgiRegister1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 点击找回密码则进入找回密码界面
        Intent intent = new Intent(activity, NgiFindPassword1Activity.class);
        activity.startActivity(intent);
        // Finishing after the start drops the register screen from the back stack, so back from
        // recovery does not reopen it.
        activity.finish();
    }
}
