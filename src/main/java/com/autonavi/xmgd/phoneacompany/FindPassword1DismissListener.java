/*
 * Dialog button handler whose click only dismisses the dialog, leaving the find-password screen
 * open as it was.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class FindPassword1DismissListener implements DialogInterface.OnClickListener {
    final NgiFindPassword1Activity activity;

    FindPassword1DismissListener(NgiFindPassword1Activity outer) {
        this.activity = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
