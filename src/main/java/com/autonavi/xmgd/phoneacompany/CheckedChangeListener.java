/*
 * Keeps one row's checkbox, the adapter's checkedStates entry and the activity's checkedCount in
 * step while the list is in edit mode, and refreshes the delete bar after each counted change.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FavPoiAdapter adapter;
    final int position;

    CheckedChangeListener(FavPoiAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // In mode 0 checkbox changes touch no state, including the setChecked call that getView
        // makes on every bind.
        if (adapter.mode == 1) {
            // Only a real flip is counted, checked against the stored state, so restoring a row's
            // saved value on rebind adds nothing; e.g. stored false and isChecked true raises
            // checkedCount by one.
            if (isChecked == true
                    && adapter.checkedStates.get(position) == false) {
                ++adapter.activity.checkedCount;
                adapter.checkedStates.set(position, isChecked);
                adapter.activity.updateBottomBar(BarAction.bar_del);
            } else if (isChecked == false
                    && adapter.checkedStates.get(position) == true) {
                --adapter.activity.checkedCount;
                adapter.checkedStates.set(position, isChecked);
                adapter.activity.updateBottomBar(BarAction.bar_del);
            }
        }
    }
}
