/*
 * Click handler that copies one suggestion's keyword into the search activity's input box.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 将关键字填入输入框的点击监听器.
 */
class KeywordClickListener implements OnClickListener {
    final String keyword;
    final SearchSuggestionAdapter owner;

    /**
     * The keyword is captured when the row is bound, so each row's listener keeps its own text.
     */
    KeywordClickListener(SearchSuggestionAdapter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    public void onClick(final View view) {
        this.owner.owner.keywordInput.setText(this.keyword);
    }
}
