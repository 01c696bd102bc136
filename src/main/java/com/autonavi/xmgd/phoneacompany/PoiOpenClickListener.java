/*
 * Opens the map screen for one history POI row by converting the stored entry at the row's
 * position into a PoiItem and passing it as the "poi" extra.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.view.View;

import com.autonavi.xmgd.util.PoiConverter;

/** 点击POI项，启动地图并绘制该POI */
class PoiOpenClickListener implements View.OnClickListener {

	final HistoryPoiListAdapter owner;
	/** 点击事件所属的列表项（用于访问pois集合）*/
	final int position;

	PoiOpenClickListener(HistoryPoiListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The adapter's activity is the launching context. The position is fixed at construction,
		// so it names the row the listener was built for.
		Intent intent = new Intent(owner.activity, MapViewPoiActivity.class); 
		intent.putExtra("poi", PoiConverter.toPoiItem(owner.pois.get(position)));
		owner.activity.startActivity(intent);
	}
}
