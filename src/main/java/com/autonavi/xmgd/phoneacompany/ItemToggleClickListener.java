package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {
    ItemToggleClickListener(PoiListAdapter adapter2, ItemViewHolder holder2, int position2) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.position = position2;
    }

    public void onClick(View v) {
        // Flips through the checkbox, so ItemCheckChangeListener does the counting. The stored
        // flag, not the checkbox, is the source state.
        this.holder.checkBox.setChecked(!this.adapter.checkedStates.get(this.position).booleanValue());
    }

    final ItemViewHolder holder;
    final int position;
    final PoiListAdapter adapter;
}
