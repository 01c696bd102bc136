package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 加载下一页listener.
 */
class SearchResultLoadMoreListener implements OnClickListener {
    /**
     * Loads the next result page: passes the current page, search type, city, keyword, category
     * and location to the POI search.
     */
    public void onClick(final View view) {

        owner.searchPoiPage(owner.pageNum, owner.searchType, owner.cityName, owner.keyword, owner.aroundCategory,
                owner.aroundLoc);
    }

    /**
     * 构造.
     *
     * @param owner
     */
    SearchResultLoadMoreListener(final SearchResultActivity owner) {
        this.owner = owner;
    }

    final SearchResultActivity owner;
}
