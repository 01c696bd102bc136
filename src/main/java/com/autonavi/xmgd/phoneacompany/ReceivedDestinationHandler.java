/*
 * Handles message 0 by building and showing the delete confirmation dialog. It stores the dialog
 * in activity.dialog so both button listeners can dismiss it. Other messages are ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Handler;
import android.os.Message;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDDialog;

class ReceivedDestinationHandler extends Handler {
    ReceivedDestinationHandler(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                GDDialog.Builder builder = new GDDialog.Builder(this.activity);
                builder.setMessage(R.string.dialog_delete_msg);
                // The negative slot gets the confirming listener and the positive slot the
                // cancelling one, each with its matching label, so what a button does follows its
                // listener and not its slot name.
                builder.setNegativeButton(R.string.dialog_delete_positive_btn, new DeleteConfirmListener(this));
                builder.setPositiveButton(R.string.dialog_delete_negative_btn, new DeleteCancelListener(this));
                this.activity.dialog = builder.show();
                return;
            default:
                return;
        }
    }

    final ReceivedDestinationActivity activity;
}
