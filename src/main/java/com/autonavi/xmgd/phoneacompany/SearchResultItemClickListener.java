/*
 * Handles a tap on the search activity's mixed list, which holds PoiInfo results and history
 * keyword maps. A POI opens MapViewPoiActivity with three extras: the tapped POI, every POI in the
 * list as a parcelable array, and the tapped POI's index in that array. A keyword entry runs a
 * search for that keyword again.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.util.PoiConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchActivity activity;

    /**
     * View to set
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
            final int index, final long id) {
        Logger.logDebugWithTag(
                "[Searchactivity] mListView ItemClick : mResuleList.size = {?} ,index = {?}", //$NON-NLS-1$
                activity.mixedItems.size(), index);
        // index is used directly as a position in mixedItems, so the list rows must match
        // mixedItems one to one, with no header rows shifting them.
        Object item = activity.mixedItems.get(index);
        if (item instanceof PoiInfo) {
            PoiInfo poi = (PoiInfo) item;
            Intent intent = new Intent(activity, MapViewPoiActivity.class);
            intent.putExtra("poi", //$NON-NLS-1$
                    PoiConverter.toPoiItem(poi));
            Bundle bundle = new Bundle();
            List<PoiItem> poiItems = new ArrayList<PoiItem>();
            // Keyword entries are skipped, so positions in poiItems differ from list positions
            // whenever keywords come first. For example, items [keyword, poiA, poiB] with poiB
            // tapped give poiItems [A, B] and selectIndex 1.
            for (int ii = 0; ii < activity.mixedItems.size(); ii++) {
                if (activity.mixedItems.get(ii) instanceof PoiInfo) 
                    poiItems.add(PoiConverter.toPoiItem(
                            (PoiInfo) activity.mixedItems.get(ii)
                            ));
            }
            bundle.putParcelableArrayList("poiItems", (ArrayList<PoiItem>) poiItems); //$NON-NLS-1$
            // The index is found with indexOf on a newly converted PoiItem, so it depends on
            // PoiItem.equals. The first equal entry wins, and -1 is sent if none matches.
            intent.putExtra("selectIndex", poiItems.indexOf( //$NON-NLS-1$
                    PoiConverter.toPoiItem(
                            (PoiInfo) activity.mixedItems.get(index)
                            ))
            );
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // Every item that is not a PoiInfo is cast to a HashMap, and its keyWord value is
            // searched again.
            String searchStr = (String) ((HashMap) item).get("keyWord");//$NON-NLS-1$
            activity.searchKeyword(searchStr);
        }
    }
    
    /**
     * Instantiates a new search result item click listener.
     */
    SearchResultItemClickListener(final SearchActivity searchActivity) {
        super();
        this.activity = searchActivity;
    }
}
