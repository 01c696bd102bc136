/*
 * Click handler for the parking button. It runs a category search using the localized parking
 * string as the keyword.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

/**
 * 找停车按钮点击监听器.
 */
class SearchParkClickListener implements OnClickListener
{
    SearchParkClickListener(final SearchActivity owner)
    {
        this.owner = owner;
    }

    public void onClick(final View view)
    {
        // The keyword is kept in the owner's pendingKeyword, and then that same value is searched.
        this.owner.pendingKeyword = this.owner.getString(R.string.tx_search_park);
        this.owner.searchCategory(this.owner.pendingKeyword);
    }

    final SearchActivity owner;
}
