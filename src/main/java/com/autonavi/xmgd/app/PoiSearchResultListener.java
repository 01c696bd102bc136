/*
 * Handles the outcome of a PoiSearchHelper search. It closes the progress dialog, shows first-page
 * hits on a new results screen or hands later pages to the activity, offers suggested cities when
 * a keyword search finds nothing, and maps failure codes to toasts. Every path of onPoiSearched
 * ends by re-enabling navigation and checking for pending push messages.
 */
package com.autonavi.xmgd.app;

import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;

import java.util.ArrayList;
import java.util.List;

class PoiSearchResultListener implements PoiSearch.OnPoiSearchListener {
	
	final PoiSearchHelper searchHelper;
	PoiSearchResultListener(PoiSearchHelper searchHelper) 
	{
		this.searchHelper = searchHelper;
	}
	
	@Override
	public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
		searchHelper.activity.setNaviEnabled(true);
		searchHelper.activity.checkPushMessage();
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
        
		searchHelper.activity.dismissCurrentDialog();
		// rCode 0 is handled as success here; 27 and 32 get their own toasts, and any other code
		// is logged before a generic error toast.
		if (rCode == 0) {
			if (result == null || result.getQuery() == null) {
				searchHelper.activity.showToastRes(R.string.toast_no_search_result);
			} else if (result.getQuery().equals(searchHelper.query)) {// 是否是同一条
				ArrayList<PoiItem> poiItems = result.getPois();// 取得poiitem数据，页数从数字0开始
				List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索建议，以下是建议搜索城市列表

				if (poiItems != null && poiItems.size() > 0) {

					int page = result.getQuery().getPageNum();// 得到当前页码
					Logger.logDebugWithTag("doSearchQuery Result = {?}", poiItems.size());
					// Page 0 opens the results screen; later pages go to handleBundle with
					// pageNum, pageCount and the items, e.g. page 2 of 5.
					if (page == 0) {
						searchHelper.showSearchResult(poiItems, result.getPageCount());
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("pageNum", page);
						bundle.putInt("pageCount", result.getPageCount());
						bundle.putParcelableArrayList("poiItems", poiItems);
						searchHelper.activity.handleBundle(bundle);
					}
				} else if (suggestionCities != null&& suggestionCities.size() > 0) {
					Logger.logDebugWithTag("doSearchQuery suggestionCities ={?} , mSearchType = {?}", suggestionCities.size(),searchHelper.searchType);
					// Only searches whose type is not 1 open the suggested-city screen; type 1
					// gets the no-result toast.
					if (searchHelper.searchType == 1) {
						searchHelper.activity.showToastRes(R.string.toast_no_search_result);
					} else {
						searchHelper.showSuggestCities(suggestionCities);
					}

				} else {// 都没有
					Logger.logDebugWithTag("doSearchQuery no data  = {?} ==  {?}", poiItems,suggestionCities);
					searchHelper.activity.showToastRes(R.string.toast_no_search_result);
				}
			}
		} else if (rCode == 27) {
			searchHelper.activity.showToastRes(R.string.toast_error_network);
		} else if (rCode == 32) {
			searchHelper.activity.showToastRes(R.string.toast_error_key);
		} else {
			Logger.logErrorWithTag("rCode = {?}",  (Throwable)null, rCode);
			searchHelper.activity.showToast(searchHelper.activity.getString(R.string.toast_error_other));
		}
		
		searchHelper.activity.setNaviEnabled(true);
		searchHelper.activity.checkPushMessage();
	}
}
