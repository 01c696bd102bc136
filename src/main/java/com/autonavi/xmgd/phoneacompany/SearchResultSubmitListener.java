package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 发送至车listener.
 */
class SearchResultSubmitListener implements OnClickListener {
    /**
     * Passes the result screen's current page, search type, city, keyword, category and location
     * to send to the car.
     */
    public void onClick(final View view) {

        owner.sendLocationToCar(owner.pageNum, owner.searchType, owner.cityName, owner.keyword, owner.aroundCategory,
                owner.aroundLoc);
    }

    /**
     * 构造.
     *
     * @param owner
     */
    SearchResultSubmitListener(final SearchResultActivity owner) {
        this.owner = owner;
    }

    final SearchResultActivity owner;
}
