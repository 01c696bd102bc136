/*
 * Moves the activity's edit state on each toolbar click and keeps checkedList and checkedCount in
 * step with it. From btn_edit it only switches to btn_check_all. From btn_check_all it checks
 * every entry, sets the count to the list size and switches to btn_invert_check. From
 * btn_invert_check it flips every entry and switches back, and clicks in any other state do
 * nothing.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final HistoryDestinationActivity activity;

    ToolbarClickListener(HistoryDestinationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (activity.editState == HistoryButtonAction.btn_edit) {
            //点选->全选
            activity.setEditState(HistoryButtonAction.btn_check_all);
        } else if (activity.editState == HistoryButtonAction.btn_check_all) {
            //全选->反选
            for (int i = 0; i < activity.checkedList.size(); ++i) {
                activity.checkedList.set(i, true);
            }
            activity.checkedCount = activity.checkedList.size();
            activity.setEditState(HistoryButtonAction.btn_invert_check);
        } else if (activity.editState == HistoryButtonAction.btn_invert_check) {
            //反选->全选
            for (int i = 0; i < activity.checkedList.size(); ++i) {
                activity.checkedList.set(i, !activity.checkedList.get(i));
            }
            // For example, 5 entries with 2 checked become 3 checked; this holds only if
            // checkedCount matched the list before the flip.
            activity.checkedCount = activity.checkedList.size() - activity.checkedCount;
            activity.setEditState(HistoryButtonAction.btn_check_all);
        }
    }
}
