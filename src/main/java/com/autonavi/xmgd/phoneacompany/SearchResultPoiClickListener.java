/*
 * List item click handler on the search results. It passes the tapped position unchanged to the
 * activity's openPoiAt.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 列表项点击监听器.
 */
class SearchResultPoiClickListener implements OnItemClickListener {

    SearchResultPoiClickListener(final SearchResultActivity owner) {
        this.owner = owner;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.owner.openPoiAt(position);
    }

    final SearchResultActivity owner;
}
