/*
 * Builds and shows the delete-favorites confirmation dialog when message 0 arrives; other message
 * codes do nothing. MyFavDeleteConfirmListener is attached to the negative button and
 * MyFavDeleteCancelListener to the positive one. The dialog that show returns is stored on the
 * activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Handler;
import android.os.Message;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDDialog;

/**
 * Handler for delete-favorites confirmation dialog
 */
class MyFavDeleteHandler extends Handler {
    final MyFavActivity activity;

    MyFavDeleteHandler(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                GDDialog.Builder builder = new GDDialog.Builder(this.activity);
                builder.setMessage(R.string.dialog_delete_msg);
                builder.setNegativeButton(R.string.dialog_delete_positive_btn, new MyFavDeleteConfirmListener(this));
                builder.setPositiveButton(R.string.dialog_delete_negative_btn, new MyFavDeleteCancelListener(this));
                // Kept in deleteDialog so both button listeners can dismiss it.
                this.activity.deleteDialog = builder.show();
                break;
        }

    }
}
