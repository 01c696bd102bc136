package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class MyFavDeleteCancelListener implements DialogInterface.OnClickListener {
    final MyFavDeleteHandler outer;

    MyFavDeleteCancelListener(MyFavDeleteHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses through deleteDialog, the dialog stored when it was shown.
        outer.activity.deleteDialog.dismiss();
    }
}
