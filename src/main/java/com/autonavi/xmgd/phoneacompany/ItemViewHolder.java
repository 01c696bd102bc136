/*
 * Holds the views of one row built for a PoiListAdapter, together with the adapter passed in.
 * These are an icon, three text views, three image buttons, a check box and a container view.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView icon;
	TextView distanceView;
	TextView nameView;
	TextView addressView;
	ImageButton walkButton;
	ImageButton routePlanButton;
	CheckBox checkBox;
	ImageButton sendToCarButton;
	View container;
	final PoiListAdapter adapter;
	
	ItemViewHolder(final PoiListAdapter poilistadapter) {
        super();
        this.adapter = poilistadapter;
    }
}
