/*
 * Caches the count, name and divider views of one suggested-city row.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.ImageView;
import android.widget.TextView;

class SuggestCityViewHolder {
    TextView countText;
    TextView nameText;
    ImageView divider;

    final SuggestCityAdapter owner;

    SuggestCityViewHolder(final SuggestCityAdapter owner) {
        this.owner = owner;
    }
}
