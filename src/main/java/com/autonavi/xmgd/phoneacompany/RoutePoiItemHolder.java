/*
 * Keeps the root, name text, delete button and grabber icon of one RoutePoiAdapter row in the
 * row's tag, so recycled rows skip the view lookups.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class RoutePoiItemHolder {
    View rootView;
    TextView nameView;
    ImageButton deleteButton;
    ImageView changeIcon;

    final RoutePoiAdapter adapter;

    RoutePoiItemHolder(final RoutePoiAdapter routePoiAdapter) {
        this.adapter = routePoiAdapter;
    }
}
