/*
 * Carries out a confirmed delete of received destinations. It closes the prompt, collects the ids
 * of the items whose checkedList flag is true, marks those ids processed in poiStore, then reloads
 * and redraws the list.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    DeleteConfirmListener(ReceivedDestinationHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.dialog.dismiss();
        ArrayList<Integer> ids = new ArrayList<>();
        int ix = 0;
        // checkedList and poiInfos are matched by index, so each flag must line up with its item;
        // e.g. flags [false, true, true] collect the ids of items 1 and 2.
        Iterator<Boolean> iterator = this.handler.activity.checkedList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().booleanValue()) {
                ids.add(Integer.valueOf(this.handler.activity.poiInfos.get(ix).get_id()));
            }
            ix++;
        }
        this.handler.activity.poiStore.markProcessedByIds(ids);
        this.handler.activity.loadPois();
        this.handler.activity.adapter.notifyDataSetChanged();
        this.handler.activity.updateListViews();
    }

    final ReceivedDestinationHandler handler;
}
