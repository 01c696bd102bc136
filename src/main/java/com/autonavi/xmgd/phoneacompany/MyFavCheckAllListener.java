/*
 * Moves the favorites edit button through three states: edit, check all and invert. Along the way
 * it updates checkedStates and keeps checkedCount equal to the number of true entries.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/**
 * Toggle between edit -> check all -> invert check cycle
 */
class MyFavCheckAllListener implements View.OnClickListener {
    final MyFavActivity activity;

    MyFavCheckAllListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // From edit only the mode changes, and no entries are checked.
        if (activity.editMode == ButtonAction.btn_edit) {
            activity.updateEditMode(ButtonAction.btn_check_all);
        } else if (activity.editMode == ButtonAction.btn_check_all) {
            for (int i = 0; i < activity.checkedStates.size(); ++i) {
                activity.checkedStates.set(i, true);
            }
            activity.checkedCount = activity.checkedStates.size();
            activity.updateEditMode(ButtonAction.btn_invert_check);
        } else if (activity.editMode == ButtonAction.btn_invert_check) {
            for (int i = 0; i < activity.checkedStates.size(); ++i) {
                activity.checkedStates.set(i, !activity.checkedStates.get(i));
            }
            // Inverting flips each entry, so for example 3 checked out of 10 becomes 7 checked.
            activity.checkedCount = activity.checkedStates.size() - activity.checkedCount;
            activity.updateEditMode(ButtonAction.btn_check_all);
        }
    }
}
