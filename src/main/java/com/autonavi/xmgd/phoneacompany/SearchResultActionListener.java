/*
 * Action button handler for one search result row. It converts the row's PoiItem to a PoiInfo and
 * either sends it to the car or opens route planning, depending on the activity's map mode.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.util.PoiConverter;

/**
 * Action button click listener.
 *
 */
class SearchResultActionListener implements OnClickListener{
	

    public void onClick(final View view) 
    {
        // Map mode 0 sends the destination to the car with both leading arguments null, and any
        // other mode plans a route on the phone.
        if(owner.activity.getMapMode() == 0)
        {
            owner.activity.sendRouteToCar(null, null, PoiConverter.toPoiInfo(item));
        }
        else
        {
            // 发起路径规划
            owner.activity.openRoutePlanWithPoi(PoiConverter.toPoiInfo(item));
        }
    }

	/**
	 * 构造.
	 * @param owner
	 * @param item
	 */
	SearchResultActionListener(final SearchResultAdapter owner, final PoiItem item){
		// The item is fixed when the row is bound, and the adapter creates a new listener on every
		// bind.
		this.owner = owner;
		this.item = item;
	}
	
	final SearchResultAdapter owner;
	final PoiItem item;
}
