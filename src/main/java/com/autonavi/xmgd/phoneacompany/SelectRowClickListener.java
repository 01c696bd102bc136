/*
 * In edit mode a tap on a row's left area toggles its checkbox; the inverted stored state goes
 * through setChecked, so CheckedChangeListener updates the count and the bottom bar.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

class SelectRowClickListener implements View.OnClickListener {

    final FavPoiAdapter adapter;
    final FavPoiViewHolder holder;
    final int position;

    SelectRowClickListener(FavPoiAdapter outer, FavPoiViewHolder viewHolder, int i) {
        this.adapter = outer;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(!adapter.checkedStates.get(position));
    }
}
