/*
 * Dialog button handler that closes its dialog and then calls the activity's logout with false;
 * the button index is ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
    ConfirmDismissListener(PersonCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.logout(false);
    }

    final PersonCenterActivity activity;
}
