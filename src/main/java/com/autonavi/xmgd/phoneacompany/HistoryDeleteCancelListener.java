/*
 * Dismisses the dialog held by the delete handler's owning activity, not the dialog passed in; the
 * checked list is left as it was.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

/**
 * Closes the delete confirmation without deleting anything.
 */
class HistoryDeleteCancelListener implements DialogInterface.OnClickListener {
    HistoryDeleteCancelListener(DeleteDialogHandler owner) {
        this.owner = owner;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        this.owner.owner.deleteDialog.dismiss();
    }

    final DeleteDialogHandler owner;
}
