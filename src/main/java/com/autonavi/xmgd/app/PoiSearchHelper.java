/*
 * Runs one POI search for the activity and forwards the outcome to the next screen. searchType 0
 * searches a keyword in cityName; other values search aroundCategory, and 1 also bounds the search
 * to 20 km around aroundLoc. doSearch shows a progress dialog, disables navigation and starts an
 * asynchronous query of 20 items per page. PoiSearchResultListener then calls showSearchResult or
 * showSuggestCities, which pass the search parameters through buildBundle to the next activity.
 */
package com.autonavi.xmgd.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.SearchResultActivity;
import com.autonavi.xmgd.phoneacompany.SuggestCityActivity;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PoiSearchHelper {

	final GDActivity activity;
	/**
	 * Read by the result and dialog listeners: query lets the result listener tell the current
	 * search's result apart, and poiSearch is where the dialog listeners clear the listener.
	 */
	PoiSearch poiSearch;
	PoiSearch.Query query;
	/**
	 * 搜索的关键词
	 */
	private String keyWord;
	/**
	 * 搜索的类别
	 */
	private String aroundCategory;
	/**
	 * 搜索的点
	 */
	private LatLng aroundLoc;

	private Context context;
	/**
	 * 搜索的城市
	 */
	private String cityName;

	private int pageNum;
	/**
	 * 周边搜索和关键词搜索
	 */
	int searchType;
	
	public PoiSearchHelper(GDActivity activity,Context context,int pageNum, int searchType,
			String cityName, String keyWord, String aroundCategory, LatLng aroundLoc){
		
		this(activity, context, searchType,cityName,keyWord,aroundCategory,aroundLoc);
		this.pageNum = pageNum;

	}

	public PoiSearchHelper(GDActivity activity,Context context, int searchType,
			String cityName, String keyWord, String aroundCategory, LatLng aroundLoc){

		this.activity = activity;
		this.pageNum = 0;
		this.context = context;
		this.pageNum = 0;
		this.searchType = searchType;
		this.cityName = cityName;
		this.keyWord = keyWord;
		this.aroundLoc = aroundLoc;
		this.aroundCategory = aroundCategory;

		Logger.logDebugWithTag("DaSearch searchType = {?}, cityName = {?} , keyword = {?}  , aroundCategory = {?}  , mAroundLoc = {?} "
				,searchType,cityName,keyWord,aroundCategory,this.aroundLoc);		

	}

	/**
	 * 跳搜索结果页
	 * @param poiItems
	 * @param pageCount
	 */
	final void showSearchResult(ArrayList<PoiItem> poiItems, int pageCount) {
		Intent intent2SearchResultPage = new Intent(
				activity.getApplicationContext(), SearchResultActivity.class);
		Bundle bundle = buildBundle();
		bundle.putParcelableArrayList("poiItems", poiItems);
		bundle.putInt("pageCount", pageCount);

		intent2SearchResultPage.putExtras(bundle);
		activity.startActivity(intent2SearchResultPage);
	}

	/**
	 * 跳搜索城市列表页
	 */
	final void showSuggestCities(List<SuggestionCity> suggestionCities) {
		JSONObject jsonObject;
		// The suggestions travel as one JSON array string, e.g.
		// [{"cityName":"X","sugguestionNum":3}]; if a put fails, the partly filled object is still
		// appended.
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < suggestionCities.size(); i++) {
			jsonObject = new JSONObject();
			try {
				jsonObject.put("cityName", suggestionCities.get(i)
						.getCityName());
				jsonObject.put("sugguestionNum",
						suggestionCities.get(i).getSuggestionNum());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			jsonArray.put(jsonObject);
		}
		Intent intent2SuggestCity = new Intent(
				activity.getApplicationContext(), SuggestCityActivity.class);
		Bundle bundle = buildBundle();
		Logger.logDebugWithTag("showSuggestCity : {?}", jsonArray.toString());

		bundle.putString("suggestionCity", jsonArray.toString());
		intent2SuggestCity.putExtras(bundle);
		activity.startActivity(intent2SuggestCity);
	}

	private Bundle buildBundle() {
		Bundle bundle = new Bundle();
		// Keyword searches carry keyWord only; other types carry aroundCategory and aroundLoc
		// instead.
		if (searchType == 0) {
			bundle.putString("keyWord", keyWord);
		} else {
			bundle.putString("aroundCategory", aroundCategory);
			bundle.putParcelable("aroundLoc", aroundLoc);
		}
		bundle.putInt("searchType", searchType);
		bundle.putString("cityName", cityName);
		return bundle;
	}
	
	/**
	 * 开始搜索
	 */
	public void doSearch() {

		// Only keyword searches go to saveSearchKeyword, and its result is only logged.
		if (searchType == 0) {
			boolean isSaveKeyWord = activity.account.saveSearchKeyword(keyWord);
			Logger.logDebugWithTag("doSearchQuery keyWord = {?}, isSaveKeyWord = {?}",keyWord,isSaveKeyWord);
		}

		// Pressing the dialog's button, or cancelling it with back, clears the search listener;
		// touching outside the dialog does not cancel it.
		GDDialog dialog = activity.showAlertDialog(R.string.toast_do_search_query, new SearchDialogClickListener(this));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new SearchDialogCancelListener(this));

		if (searchType == 0) {
			Logger.logDebugWithTag("poi keyword search ： mKeyWord = {?},mCityName = {?}", keyWord,cityName);
			query = new PoiSearch.Query(keyWord, "", cityName);
		} else {
			Logger.logDebugWithTag("poi arround search ： mAroundCategory = {?},mCityName = {?}", aroundCategory,cityName);
			// The category "Fuel" is replaced with the petrol-station search term and other
			// categories pass unchanged, so aroundCategory must be non-null here.
			query = new PoiSearch.Query("", aroundCategory.equals("Fuel") ? "加油站" : aroundCategory, cityName);
		}

		query.setPageSize(20);
		query.setPageNum(pageNum);

		poiSearch = new PoiSearch(context, query);
		poiSearch.setOnPoiSearchListener(new PoiSearchResultListener(this));
		if (searchType == 1) {
			poiSearch.setBound(new PoiSearch.SearchBound(PoiConverter
					.toLatLonPoint(aroundLoc), 20000, true));
		}
		// PoiSearchResultListener re-enables navigation once a result arrives.
		activity.setNaviEnabled(false);
		poiSearch.searchPOIAsyn();
	}
	
}
