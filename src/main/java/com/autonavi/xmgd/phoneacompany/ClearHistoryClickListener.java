/*
 * Asks for confirmation before the search history is cleared. A click shows a dialog whose confirm
 * button is handled by ClearHistoryConfirmListener and whose cancel button only dismisses it.
 */
package com.autonavi.xmgd.phoneacompany;

import android.app.Dialog;
import android.view.View;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDDialog;

class ClearHistoryClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    /**
     * OnClick
     */
    @Override
    public void onClick(final View view) {
        GDDialog.Builder dialog = new GDDialog.Builder(activity);
        dialog.setMessage(R.string.dialog_delete_history_message);
        // Confirm is bound to the negative button and cancel to the positive one, so each action
        // follows its string resource and not the usual positive-means-yes order.
        dialog.setNegativeButton(R.string.dialog_delete_history_confirm, new ClearHistoryConfirmListener(this));
        dialog.setPositiveButton(R.string.dialog_delete_history_cancel, new DialogDismissListener(this));
        Dialog alertDialog = dialog.show();
        // An outside touch does not close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
    }
    
    /**
     * Instantiates a new clear history click listener.
     */
    ClearHistoryClickListener(final SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }
}
