/*
 * Receives the result of a PoiInfo list request and updates the owning activity. On success it
 * replaces the stored POIs with the result, refreshes the list and its views, closes the dialog
 * and shows a success toast. On error it closes the dialog and shows a toast chosen by the error
 * code.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.List;

class SyncResultCallback implements ListCallback<PoiInfo> {

    final HistoryDestinationActivity activity;

    SyncResultCallback(HistoryDestinationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errmsg) {
        activity.dismissCurrentDialog();
        // -1 (no connection) shows the network-error toast. 14 shows the logged-out toast and logs out at once.
        if (code == -1) {
            activity.showToastRes(R.string.toast_network_error);
        } else if (code == 14) {
            activity.showToastRes(R.string.toast_been_logout);
            activity.logoutQuick();//因为已经被踢，所以直接退出
        } else {
            activity.showToastRes(R.string.toast_sync_error);
        }
    }

    @Override
    public void onListResult(List<PoiInfo> result) {
        // Delete comes before insert, and the adapter is notified only after loadHistory and
        // before updateListViews; the dialog closes last, once the list is up to date.
        activity.poiDatabase.deleteAll();
        activity.poiDatabase.insertAll(result);
        activity.loadHistory();
        activity.historyAdapter.notifyDataSetChanged();
        activity.updateListViews();
        activity.dismissCurrentDialog();
        activity.showToastRes(R.string.toast_sync_success);
    }
}
