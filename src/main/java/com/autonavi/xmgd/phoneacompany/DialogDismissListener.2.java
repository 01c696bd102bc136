package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器（关闭对话框）.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Closes the dialog whichever button was pressed; the button id is ignored.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
