/*
 * Caches the subviews of one suggestion row. titleText is set again on each bind by the adapter.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SearchSuggestionViewHolder {
    TextView addressText;

    View clickView;
    View historyLayout;
    ImageView iconView;
    View keywordLayout;
    final SearchSuggestionAdapter owner;
    TextView titleText;

    SearchSuggestionViewHolder(SearchSuggestionAdapter owner) {
        this.owner = owner;
    }
}
