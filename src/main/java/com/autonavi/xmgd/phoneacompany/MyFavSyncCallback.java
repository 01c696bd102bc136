/*
 * Applies a favorites sync result: the returned list replaces the local database and the screen is
 * rebuilt from it, while an error closes the dialog and shows one of three toasts.
 */
package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;

import java.util.List;

class MyFavSyncCallback implements ListCallback<PoiInfo> {
    final MyFavActivity activity;

    MyFavSyncCallback(MyFavActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        activity.dismissCurrentDialog();

        // -1 is treated as a network failure and 14 as a logged-out session, which also logs out
        // locally; every other code gets the generic sync error.
        if (errCode == -1) {
            activity.showToastRes(R.string.toast_network_error);
            return;
        }

        if (errCode == 14) {
            activity.showToastRes(R.string.toast_been_logout);
            activity.logoutQuick();
            return;
        }

        activity.showToastRes(R.string.toast_sync_error);
    }

    @Override
    public void onListResult(List<PoiInfo> poiList) {
        // Deleting everything before inserting makes the local store match the returned list, so
        // entries absent from it are dropped.
        activity.favDb.deleteAll();
        activity.favDb.insertAll(poiList);

        // Favorites are reloaded before the adapter is notified, and the dialog is dismissed only
        // after the views are updated.
        activity.loadFavs();
        activity.favAdapter.notifyDataSetChanged();

        activity.updateListViews();

        activity.dismissCurrentDialog();
        activity.showToastRes(R.string.toast_sync_success);
    }
}
