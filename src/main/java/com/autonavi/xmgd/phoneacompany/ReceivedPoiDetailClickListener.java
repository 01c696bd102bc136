/*
 * Opens MapViewPoiActivity for the tapped row, passing the item as a converted PoiItem extra under
 * the key "poi". The item is read from the adapter's items at click time by the stored position.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

import com.autonavi.xmgd.util.PoiConverter;

class ReceivedPoiDetailClickListener implements View.OnClickListener {
    ReceivedPoiDetailClickListener(PoiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, MapViewPoiActivity.class);
        intent.putExtra("poi", PoiConverter.toPoiItem(this.adapter.items.get(this.position)));
        adapter.activity.startActivity(intent);
    }

    final int position;
    final PoiListAdapter adapter;
}
