package com.autonavi.xmgd.phoneacompany;

import android.widget.TextView;

/**
 * Caches the title view of one row built by the given AroundSearchAdapter.
 */
class TextHolder {
	TextView titleView;

	final AroundSearchAdapter adapter;

	/**
	 * Instantiates a new cell view holder.
	 */
	TextHolder(final AroundSearchAdapter aroundSearchAdapter) {
		this.adapter = aroundSearchAdapter;
	}
}
