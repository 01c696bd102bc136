/*
 * Caches the subviews of one search result row so the adapter binds recycled rows without calling
 * findViewById again.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder
{
    final SearchResultAdapter owner;

    TextView titleText;
    TextView cityText;
    TextView addressText;
    TextView distanceText;
    ImageView sendToCarIcon;
    ImageView addJourneyIcon;
    ImageView divider;
    TextView optionView;

    SearchResultViewHolder(SearchResultAdapter owner)
    {
        this.owner = owner;
    }
}
