/*
 * Holds the views of one history POI row so the adapter can reuse them without looking them up
 * again, along with a back reference to that adapter.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class PoiRowViewHolder {
	final HistoryPoiListAdapter owner;

	TextView distanceView, addressView, nameView;
	/** 复选框 */
	CheckBox checkBox;
	/** 图标 */
	ImageView iconView;
	// 导航、详情按钮
	ImageButton sendToCarButton, routePlanButton;
	View rowView;

	PoiRowViewHolder(HistoryPoiListAdapter owner) {
		this.owner = owner;
	}
}
