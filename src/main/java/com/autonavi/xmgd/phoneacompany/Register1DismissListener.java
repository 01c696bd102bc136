/*
 * Dialog button handler on the register screen whose click only dismisses the dialog and leaves
 * the screen open.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class Register1DismissListener implements DialogInterface.OnClickListener {
    final NgiRegister1Activity activity;

    Register1DismissListener(NgiRegister1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
