/*
 * Click handler that starts route planning from the user's current position. It builds a PoiInfo
 * carrying only the name "我的位置" and passes it to the search activity's openRoutePlanWithPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;

/**
 * 我的位置点击监听器.
 */
class MyLocationClickListener implements OnClickListener
{
    MyLocationClickListener(final SearchActivity owner)
    {
        this.owner = owner;
    }

    public void onClick(final View view)
    {
        // Only the name is set on this PoiInfo, with no coordinates or address.
        final PoiInfo mPoiInfo = new PoiInfo();
        mPoiInfo.setName("我的位置");
        Logger.logDebugWithTag("[AddWayPointActivity] btnMyLocation : name = {?}", mPoiInfo.getName());
        owner.openRoutePlanWithPoi(mPoiInfo);
    }

    final SearchActivity owner;
}
