/*
 * Confirms the delete dialog: it collects the ids of checked favorites, marks them processed in
 * the database, reloads the list and refreshes the adapter and views.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

class MyFavDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyFavDeleteHandler outer;

    MyFavDeleteConfirmListener(MyFavDeleteHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.deleteDialog.dismiss();
        ArrayList<Integer> deletedIds = new ArrayList<Integer>();
        int index = 0;

        // checkedStates and favPois are walked together by index, so entry i of one must describe
        // entry i of the other.
        for (Iterator iterator = outer.activity.checkedStates.iterator(); iterator.hasNext(); ) {
            Boolean checked = (Boolean) iterator.next();
            if (checked) {
                deletedIds.add(outer.activity.favPois.get(index).get_id());
            }
            ++index;
        }

        // The whole id list goes in one call, after the loop has finished.
        outer.activity.favDb.markProcessedByIds(deletedIds);
        outer.activity.loadFavs();
        outer.activity.favAdapter.notifyDataSetChanged();
        outer.activity.updateListViews();
    }
}
