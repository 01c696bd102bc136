/*
 * Runs when deletion is confirmed. It dismisses the dialog, collects the ids of checked history
 * entries, marks them processed in the database, and then reloads and redraws the list.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import java.util.ArrayList;

class HistoryDeleteConfirmListener implements DialogInterface.OnClickListener {
    public void onClick(final DialogInterface dialog, final int which) {

        this.owner.owner.deleteDialog.dismiss();

        final ArrayList<Integer> aList = new ArrayList<Integer>();
        // checkedList and poiList are walked in step by index, so they must have the same order
        // and length. For example, checks of [true, false, true] collect the ids of poiList items
        // 0 and 2.
        int i = 0;
        for (final Boolean aValue : this.owner.owner.checkedList) {
            if (aValue == true) {
                aList.add(owner.owner.poiList.get(i).get_id());
            }
            i++;
        }

        this.owner.owner.poiDatabase.markProcessedByIds(aList);
        // The history is reloaded before notifyDataSetChanged so the adapter redraws from the
        // reduced list.
        this.owner.owner.loadHistory();
        this.owner.owner.historyAdapter.notifyDataSetChanged();
        this.owner.owner.updateListViews();

    }

    HistoryDeleteConfirmListener(DeleteDialogHandler owner) {
        this.owner = owner;
    }

    final DeleteDialogHandler owner;
}
