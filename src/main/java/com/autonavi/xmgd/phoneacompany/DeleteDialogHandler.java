/*
 * Turns message code 0 into a delete-confirmation dialog on the history destination screen. The
 * dialog is stored in the owner's deleteDialog so the confirm listener can dismiss it. Messages
 * with any other code are ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Handler;
import android.os.Message;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDDialog;

class DeleteDialogHandler extends Handler {

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                final GDDialog.Builder builder = new GDDialog.Builder(this.owner);
                builder.setMessage(R.string.dialog_delete_msg);
                // The confirm listener sits in the negative-button slot with the positive-button
                // label, and the cancel listener sits the other way round.
                builder.setNegativeButton(R.string.dialog_delete_positive_btn, new HistoryDeleteConfirmListener(this));
                builder.setPositiveButton(R.string.dialog_delete_negative_btn, new HistoryDeleteCancelListener(this));
                // show() returns the dialog, which is kept on the owner because
                // HistoryDeleteConfirmListener dismisses it through this reference.
                this.owner.deleteDialog = builder.show();
            default:
                break;
        }
    }

    final HistoryDestinationActivity owner;

    DeleteDialogHandler(HistoryDestinationActivity owner) {
        this.owner = owner;
    }
}
