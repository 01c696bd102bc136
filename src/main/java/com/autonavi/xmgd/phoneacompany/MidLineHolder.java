/*
 * Keeps the connector ImageView of one MidLineAdapter row in the row's tag, together with the
 * adapter that created it.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.ImageView;

class MidLineHolder {
    public ImageView midLine;
    final MidLineAdapter adapter;
    
    MidLineHolder(final MidLineAdapter midLineadapter) {
        super();
        this.adapter = midLineadapter;
    }
}
