/*
 * Closes the delete prompt without deleting anything, dismissing the dialog the handler stored on
 * the activity rather than the dialog argument.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(ReceivedDestinationHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.dialog.dismiss();
    }

    final ReceivedDestinationHandler handler;
}
