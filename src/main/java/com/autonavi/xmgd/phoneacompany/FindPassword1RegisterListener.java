/*
 * Dialog button handler that moves from password recovery to registration.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.Intent;

class FindPassword1RegisterListener implements DialogInterface.OnClickListener {
    final NgiFindPassword1Activity activity;

    FindPassword1RegisterListener(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 点击去注册则进入注册界面
        Intent intent = new Intent(activity, NgiRegister1Activity.class);
        activity.startActivity(intent);
        // Finishing after the register screen starts drops the find-password screen from the back
        // stack, so back does not return to it.
        activity.finish();

    }
}
