/*
 * Dialog button handler that only dismisses the dialog it was called for; the stored activity is
 * not read.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(PersonCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final PersonCenterActivity activity;
}
