/*
 * On click, takes the trimmed text of the keyword box, stores it in lastKeyword and then searches
 * for it, so the activity keeps the term that was searched.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

import com.autonavi.xmgd.util.PoiConverter;

class SearchSubmitListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    /**
     * On click
     */
    @Override
    public void onClick(View view) {
        activity.lastKeyword = PoiConverter
                .getTrimmedText(activity.keywordInput);

        activity.searchKeyword(activity.lastKeyword);
    }
    
    /**
     * Instantiates a new submit button listener.
     */
    SearchSubmitListener(final SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }
}
