/*
 * Keeps the adapter's checked flags and the activity's checked count in step with one row's check
 * box. This happens only in mode 1, where PoiListAdapter shows check boxes; in other modes changes
 * are ignored.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;

class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    ItemCheckChangeListener(PoiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.adapter.mode == 1) {
            // A change counts only when it differs from the stored flag, so a rebind that sets the
            // stored value, or a repeated event, leaves checkedCount unchanged; each real change
            // also refreshes the delete bar.
            if (isChecked && !this.adapter.checkedStates.get(this.position).booleanValue()) {
                this.adapter.activity.checkedCount++;
                this.adapter.checkedStates.set(this.position, Boolean.valueOf(isChecked));
                this.adapter.activity.applyBottomBarState(ReceivedBarAction.bar_del);
            } else if (!isChecked && this.adapter.checkedStates.get(this.position).booleanValue()) {
                this.adapter.activity.checkedCount--;
                this.adapter.checkedStates.set(this.position, Boolean.valueOf(isChecked));
                this.adapter.activity.applyBottomBarState(ReceivedBarAction.bar_del);
            }
        }
    }

    final int position;
    final PoiListAdapter adapter;
}
