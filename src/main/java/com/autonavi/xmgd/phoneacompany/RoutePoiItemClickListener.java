/*
 * Starts the end-point search for the tapped row of the route plan list. Before calling
 * startSearchForEnd it sets userOpuMode to endMode and stores the row's routePois slot in
 * currentIndex.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.AdapterView;

import com.autonavi.xmgd.log.Logger;

class RoutePoiItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final RoutePlanActivity activity;

    /**
     * OnItemClick
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
            long id) {
        activity.userOpuMode = activity.endMode;
        Logger.logDebugWithTag(
                "[RoutePlanActivity] mListViewInterceptor :mShowPoiNum = {?}  position =  {?} id =  {?}", //$NON-NLS-1$
                activity.showPoiNum, index, id);
        // Row 0 is tested first, so when only one row exists it is taken as the start.
        if (index == 0) {
            activity.currentIndex = 0;
        } else if (index == activity.showPoiNum - 1) {
            // The last row maps to slot 6, not to its row index. With showPoiNum 4, row 3 gives 6
            // while rows 1 and 2 keep their own index.
            activity.currentIndex = 7 - 1;
        } else if (index < activity.showPoiNum - 1) {
            activity.currentIndex = index;
        }
        activity.startSearchForEnd();
    }

    /**
     * Instantiates a new route poi item click listener.
     */
    RoutePoiItemClickListener(final RoutePlanActivity routePlanActivity) {
        this.activity = routePlanActivity;
    }
}
