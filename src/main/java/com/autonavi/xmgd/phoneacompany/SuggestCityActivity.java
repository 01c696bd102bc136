/*
 * Lists the cities suggested for a search and reruns that search in the chosen one. The intent
 * supplies the original search parameters and a JSON array of suggested cities, which are shown
 * under a header naming the city and the query. Choosing a row leads to searchSuggestion, which
 * repeats the same search in the chosen city through searchPoi.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.view.GDTitle;

import org.json.JSONArray;
import org.json.JSONException;

public class SuggestCityActivity extends GDActivity {
	JSONArray suggestions;

	private SuggestCityAdapter suggestAdapter;
	private int searchType;

	/** 当前的关键字 */
	private String keyWord;
	/** 当前的周边分类 */
	private String aroundCategory;
	/** 当前的周边位置 */
	private LatLng aroundLoc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest_city);

		Bundle data = this.getIntent().getExtras();
		String cityName = null;
		if (data != null) {
			searchType = data.getInt("searchType", 0);
			if (searchType == 0) {
				// 简单搜索
				keyWord = data.getString("keyWord");
			} else {
				// 周边搜索
				aroundCategory = data.getString("aroundCategory");
				aroundLoc = (LatLng) data.getParcelable("aroundLoc");
			}
			cityName = data.getString("cityName");
			String suggestionCity = data.getString("suggestionCity");
			Logger.logDebugWithTag("{?} onCreate suggestionCity: {?}", this, suggestionCity);
			try {
				// If the text is not a JSON array, suggestions stays null and the adapter receives
				// null.
				suggestions = new JSONArray(suggestionCity);
			} catch (JSONException e) {
				Logger.logErrorWithTag("{?} onCreate parse JSON error : {?}", e, suggestionCity);
			}
		}

		Logger.logDebugWithTag("{?} onCreate keyWord: {?} mCity: {?} poiItems: {?} mAroundLoc= {?}",
				this,
				keyWord,
				cityName,
				suggestions == null ? -1 : suggestions.length(),
				aroundLoc);

		GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
		title.setText(R.string.tx_search_result);

		ListView resultList = (ListView) findViewById(R.id.ll_search_result_id);

		View headView = LayoutInflater.from(this).inflate(R.layout.item_suggest_city_header, null);
		TextView hintTexView = (TextView) headView.findViewById(R.id.tx_header_id);
		// An around search names its category, as its keyWord is null here.
		hintTexView.setText(this.getString(R.string.header_suggest_city, cityName, searchType == 0 ? keyWord : aroundCategory));
		// The header is not selectable, and it shifts every row's list position one above its
		// index in suggestions.
		resultList.addHeaderView(headView, null, false);

		suggestAdapter = new SuggestCityAdapter(this, this, suggestions);
		resultList.setAdapter(suggestAdapter);
		resultList.setOnItemClickListener(new SuggestCityItemClickListener(this));
	}

	void searchSuggestion(String suggestCityName) {
		// 在建议城市中重新搜索
		this.searchPoi(searchType, suggestCityName, keyWord, aroundCategory, aroundLoc);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
