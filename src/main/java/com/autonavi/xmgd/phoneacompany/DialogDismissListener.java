package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

/**
 * Cancel action of the clear-history dialog. It only closes the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener{
    final ClearHistoryClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    /**
     * Instantiates a new dialog dismiss listener.
     */
    DialogDismissListener(final ClearHistoryClickListener clearHistoryClickListener) {
        super();
        this.owner = clearHistoryClickListener;
    }
}
