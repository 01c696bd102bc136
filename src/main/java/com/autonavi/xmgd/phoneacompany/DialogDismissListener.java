package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器（关闭对话框）.
 * Cancel action of the clear-history dialog. It only closes the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener{
    final ClearHistoryClickListener owner;

    /**
     * Closes the dialog whichever button was pressed; the button id is ignored.
     */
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
