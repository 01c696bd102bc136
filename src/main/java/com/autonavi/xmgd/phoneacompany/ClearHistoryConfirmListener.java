package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

class ClearHistoryConfirmListener implements
        DialogInterface.OnClickListener {
    final ClearHistoryClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both stores are cleared before loadHistoryItems rebuilds mixedItems. The adapter
        // receives the new list before it is notified.
        dialog.dismiss();
        parent.activity.appPrefs.clearSearchKeywords();
        parent.activity.historyStore.deleteAll();
        parent.activity.mixedItems = parent.activity.loadHistoryItems();
        parent.activity.historyAdapter.setItems(parent.activity.mixedItems);
        parent.activity.historyAdapter.notifyDataSetChanged();
    }
    
    /**
     * Instantiates a new clear history confirm listener.
     */
    ClearHistoryConfirmListener(final ClearHistoryClickListener clearHistoryClickListener) {
        super();
        this.parent = clearHistoryClickListener;
    }
}
