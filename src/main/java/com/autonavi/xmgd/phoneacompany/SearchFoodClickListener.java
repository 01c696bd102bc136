/*
 * Click handler for the food button. It runs a category search using the localized food string as
 * the keyword.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

/**
 * 找美食按钮点击监听器.
 */
class SearchFoodClickListener implements OnClickListener
{
    SearchFoodClickListener(final SearchActivity owner)
    {
        this.owner = owner;
    }

    public void onClick(final View view)
    {
        // The keyword is kept in the owner's pendingKeyword before searching, so the activity can
        // read it back later.
        this.owner.pendingKeyword = this.owner.getString(R.string.tx_search_food);
        this.owner.searchCategory(this.owner.pendingKeyword);
    }

    final SearchActivity owner;
}
