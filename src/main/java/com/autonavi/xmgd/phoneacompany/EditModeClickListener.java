/*
 * Moves the edit button to its next state on each click. From edit it goes to check-all. From
 * check-all it ticks every item and goes to invert. From invert it flips every item and returns to
 * check-all. The invisible state does nothing.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class EditModeClickListener implements View.OnClickListener {
    EditModeClickListener(ReceivedDestinationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.editState == EditButtonState.btn_edit) {
            this.activity.applyEditState(EditButtonState.btn_check_all);
        } else if (this.activity.editState == EditButtonState.btn_check_all) {
            for (int i = 0; i < this.activity.checkedList.size(); i++) {
                this.activity.checkedList.set(i, true);
            }
            this.activity.checkedCount = this.activity.checkedList.size();
            this.activity.applyEditState(EditButtonState.btn_invert_check);
        } else if (this.activity.editState == EditButtonState.btn_invert_check) {
            for (int i = 0; i < this.activity.checkedList.size(); i++) {
                this.activity.checkedList.set(i, !this.activity.checkedList.get(i).booleanValue());
            }
            // Inverting turns the checked count into its complement; e.g. 5 items with 2 checked
            // leave 3 checked, which holds only if checkedCount was correct before the flip.
            this.activity.checkedCount = this.activity.checkedList.size() - this.activity.checkedCount;
            this.activity.applyEditState(EditButtonState.btn_check_all);
        }
    }

    final ReceivedDestinationActivity activity;
}
