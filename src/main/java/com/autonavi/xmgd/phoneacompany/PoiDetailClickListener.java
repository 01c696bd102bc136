/*
 * Opens the map detail screen for one favorite, passing it as a converted POI item under "poi" and
 * its subtype (1 favorite, 2 home, 3 company) under "poiType".
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

import com.autonavi.xmgd.util.PoiConverter;

class PoiDetailClickListener implements View.OnClickListener {
    final FavPoiAdapter adapter;
    final int position;

    PoiDetailClickListener(FavPoiAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The POI is looked up by position at click time, so whatever sits at that index in pois
        // now is what opens.
        Intent i = new Intent(adapter.activity, MapViewPoiActivity.class);
        i.putExtra("poi", PoiConverter.toPoiItem(adapter.pois
                .get(position)));
        i.putExtra("poiType",
                adapter.pois.get(position).getSubtype());
        adapter.activity.startActivity(i);

    }
}
