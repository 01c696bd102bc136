/*
 * Lets a tap on a row's body toggle its check box in selection mode; it sets the opposite of the
 * stored flag, and the check-change listener then updates the flags and the count.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {
    ItemToggleClickListener(PoiListAdapter adapter, ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        this.holder.checkBox.setChecked(!this.adapter.checkedStates.get(this.position).booleanValue());
    }

    final ItemViewHolder holder;
    final int position;
    final PoiListAdapter adapter;
}
