/*
 * Drives the destination search screen. onCreate wires the buttons shown for the current map mode
 * and fills the history list with saved POIs and saved keywords, merged and sorted by
 * OprTimeComparator. Each text change swaps between the history and tip panels and asks the map
 * service for input tips in the located city code, with InputTipsListener handling the reply.
 * Keyword and category searches check the network, pick a city with resolveCity and pass the query
 * to searchPoi, with searchType 0 for keywords and 1 for nearby categories.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.favorite.PoiDao;
import com.autonavi.xmgd.favorite.PoiTable;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.view.GDEditText;
import com.autonavi.xmgd.view.GDImageTextButton;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Search screen: with empty input it shows history, with text it shows input tips; a tip, a
 * category button or the search button hands the query on through searchPoi.
 */
public class SearchActivity extends GDActivity implements TextWatcher,
		AdapterView.OnItemClickListener {

	// 当前查询到的联想关键字列表
	List<String> keywordList = new ArrayList<String>();

	// 历史记录列表
	ListView historyList;

	// 关键字列表
	ListView keyList;

	/**
	 * Backs the POI half of the history, and loadHistoryItems reads its unprocessed entries.
	 */
	PoiDao historyStore;

	// 关键字输入框
	GDEditText keywordInput;

	// 确定按钮
	private View searchButton;

	private final int searchModeKeyword = 1;
	private final int searchModeAround = 2;
	private final int searchModeCategory = 3;

	String lastKeyword;

	/** 城市名称 */
	private String cityName = "厦门市";

	String pendingKeyword;

	AppPreferences appPrefs;

	// 底部历史列表footer
	View footerView;
	/** head_line 视图, 在 onTextChanged() 时隐藏 */
	View headLine;

	/**
	 * “清除历史”footer
	 */
	private View clearFooterView;

	// 历史记录（POI 与关键字混合）
	List<Object> mixedItems;
	
	/**
	 * Shared by the history list and refreshed in place by searchKeyword after each search.
	 */
	SearchSuggestionAdapter historyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		searchButton = findViewById(R.id.btn_search_id);
		searchButton.setOnClickListener(new SearchSubmitListener(this));
		// 关键字输入框
		keywordInput = (GDEditText) findViewById(R.id.et_keyword_id);
		keywordInput.addTextChangedListener(this);

		GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
		title.setText(R.string.tx_item_go_to);

		setupAroundButtons();

		setupUserPoiButtons();

		// 历史记录
		appPrefs = new AppPreferences(this);
		// appPrefs and historyStore must exist before loadHistoryItems runs, since it reads
		// keywords from the preferences and POIs from the store.
		historyStore = new PoiDao(this, PoiTable.hisHisTable);
		// 初始化历史记录列表数据
		mixedItems = loadHistoryItems();

		// 历史记录
		historyList = (ListView) findViewById(R.id.ll_search_history_id);

		keyList = (ListView) findViewById(R.id.ll_key_search_id);
		keyList.setVisibility(View.GONE);
		// Taps on tips come back to onItemClick in this activity, which reads keywordList.
		keyList.setOnItemClickListener(this);

		footerView = this.getClearFooterView();
		// The footer is added only when none exists, and before setAdapter. Passing false makes it
		// unselectable, so item clicks never report it as a history row.
		if (historyList.getFooterViewsCount() == 0) {
			historyList.addFooterView(footerView, null, false);
		}
		headLine = findViewById(R.id.head_line);
		historyAdapter = new SearchSuggestionAdapter(this, this);
		historyAdapter.setItems(mixedItems);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new SearchResultItemClickListener(
				this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/** 发起关键字查询 */
	void searchKeyword(String keyWord) {
		// Without a network the network toast is shown. With a network, an empty or null keyword
		// gives the keyword toast and nothing is searched.
		if (DeviceUtils.isNetworkConnected(this.getApplicationContext())) {
			if (TextUtils.isEmpty(keyWord)) {
				this.showToastRes(R.string.toast_please_type_in_keyword);
				return;
			}
		} else {
			this.showToastRes(R.string.toast_network_error);
			return;
		}
		if (DeviceUtils.isNetworkConnected(this.getApplicationContext())) {
			// 发起关键字搜索
			this.searchPoi(0, this.resolveCity(), keyWord, null, null);
			// Reloading after searchPoi lets the history panel show what the store and preferences
			// now hold without reopening the screen.
			mixedItems = this.loadHistoryItems();
			historyAdapter.setItems(mixedItems);
			historyAdapter.notifyDataSetChanged();
		} else {
			this.showToastRes(R.string.toast_network_error);
			return;
		}
	}

	void searchCategory(String category) {
		LatLng loc;
		// A nearby search needs both a network and a current location from GDService. The keyword
		// is null, and the category and location carry the query.
		if (DeviceUtils.isNetworkConnected(this.getApplicationContext())) {
			if (GDService.getInstance() != null
					&& GDService.getInstance().getLocation() != null) {
				loc = GDService.getInstance().getLatLng();
				// 发起周边搜索
				String city = this.resolveCity();
				this.searchPoi(1, city, null, category, loc);
			} else {
				this.showToastRes(R.string.toast_un_location);
				return;
			}
		} else {
			this.showToastRes(R.string.toast_network_error);
			return;
		}

	}

	private View getClearFooterView() {
		// Inflated on the first call and cached, so later calls return the same view with its
		// clear-history listener already set.
		if (clearFooterView == null) {
			clearFooterView = View.inflate(this, R.layout.listview_footer_textview, null);
			TextView tvClearRecord = (TextView) clearFooterView.findViewById(R.id.tv_listview_footer_clear_record_id);
			tvClearRecord.setText(R.string.tx_clear_record);
			tvClearRecord.setOnClickListener(new ClearHistoryClickListener(this));
		}
		return clearFooterView;
	}

	final List<Object> loadHistoryItems() {
		List<Object> mixedItems = new ArrayList<Object>();		
		// 第一部分：关键字
		List<HashMap<String, String>> keywords = loadKeywordHistory();		
		// 第二部分：历史 POI
		mixedItems.addAll(historyStore.listUnprocessed());
		// POIs are added before keywords, and Collections.sort is stable, so a POI and a keyword
		// that the comparator ranks equal keep the POI first. The list mixes store entries with
		// HashMap keyword entries, so readers must check each element's type.
		mixedItems.addAll(keywords);
		Collections.sort(mixedItems, new OprTimeComparator(this));
		return mixedItems;
	}

	private List<HashMap<String, String>> loadKeywordHistory() {
		List<HashMap<String, String>> keywordHistory = new ArrayList<HashMap<String, String>>();
		JSONArray list = appPrefs.getSearchKeywords();

		try {
			// Each element needs keyWord and keyWordOprtime. A malformed element throws and ends
			// the loop, keeping only the entries read before it. A null array also lands in the
			// catch and yields an empty list.
			for (int position = 0; position < list.length(); position++) {
				HashMap<String, String> obj = new HashMap<String, String>();
				obj.put("keyWord", list.getJSONObject(position).getString("keyWord"));
				obj.put("keyWordOprtime", list.getJSONObject(position).getString("keyWordOprtime"));
				keywordHistory.add(obj);
			}
		} catch (Exception e) {
			Logger.logErrorWithTag("KeyWordAdapter error :{?} ", e, list);

		}
		return keywordHistory;

	}	

	private void setupAroundButtons() {
		// 周边搜索
		if (this.getMapMode() == 0) {
			GDImageTextButton button = (GDImageTextButton) findViewById(R.id.btn_foods_id);
			button.setBackgroundResource(R.drawable.btn_fragment_left);
			button.setText(R.string.tx_search_food);
			button.setTextDrawableLeft(R.drawable.ic_search_food);
			button.setOnClickListener(new SearchFoodClickListener(this));

			button = (GDImageTextButton) findViewById(R.id.btn_petrol_station_id);
			button.setBackgroundResource(R.drawable.btn_fragment_mid);
			button.setText(R.string.tx_search_petrol_station);
			button.setTextDrawableLeft(R.drawable.ic_search_petrol_station);
			button.setOnClickListener(new SearchPetrolStationClickListener(this));

			button = (GDImageTextButton) findViewById(R.id.btn_park_id);
			button.setBackgroundResource(R.drawable.btn_fragment_mid);
			button.setText(R.string.tx_search_park);
			button.setTextDrawableLeft(R.drawable.ic_search_park);
			button.setOnClickListener(new SearchParkClickListener(this));

			button = (GDImageTextButton) findViewById(R.id.btn_more_id);
			button.setBackgroundResource(R.drawable.btn_fragment_right);
			button.setText(R.string.tx_search_more);
			button.setTextDrawableLeft(R.drawable.ic_search_more);
			button.setOnClickListener(new OpenAroundSearchListener(this));
		} else {
			View localSearch = findViewById(R.id.ll_around_search_id);
			localSearch.setVisibility(View.GONE);
		}
	}

	private void setupUserPoiButtons() {
		// 我的位置、收藏夹、地图选点
		if (this.getMapMode() == 1) {
			GDImageTextButton button = (GDImageTextButton) findViewById(R.id.btn_my_location_id);
			button.setBackgroundResource(R.drawable.btn_fragment_left);
			button.setText(R.string.tx_search_my_location);
			button.setTextDrawableLeft(R.drawable.ic_search_home);
			button.setOnClickListener(new MyLocationClickListener(this));

			button = (GDImageTextButton) findViewById(R.id.btn_favorite_id);
			button.setBackgroundResource(R.drawable.btn_fragment_mid);
			button.setText(R.string.tx_search_go_favorite);
			button.setTextDrawableLeft(R.drawable.ic_search_favorite);
			button.setOnClickListener(new OpenFavoritesListener(this));

			button = (GDImageTextButton) findViewById(R.id.btn_select_from_map_id);
			button.setBackgroundResource(R.drawable.btn_fragment_right);
			button.setText(R.string.tx_search_go_select_in_map);
			button.setTextDrawableLeft(R.drawable.ic_search_mappoint);
			button.setOnClickListener(new MapSelectClickListener(this));
		} else {
			View localSearch = findViewById(R.id.ll_user_poi_id);
			localSearch.setVisibility(View.GONE);
		}
	}

	/**
	 * @return 搜索城市名
	 */
	final String resolveCity() {
		// 获取当前城市
		if (GDService.getInstance() != null && GDService.getInstance().getLocation() != null) {
			// A known location always replaces the cached name, even with null, and the check
			// below then covers that case.
			this.cityName = GDService.getInstance().getLocation().getCity();
		}
		// With no usable name, the city from the saved weather info is used; for example, a null
		// location city with a weather city set gives the weather city. With no location at all,
		// the previous cached value stays, starting at 厦门市.
		if (this.cityName == null || this.cityName.equals("")) {
			AppPreferences appPrefs = new AppPreferences(getApplicationContext());
			this.cityName = appPrefs.getWeatherInfo().getCity();
		}
		return this.cityName;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/** 文本框内容发生变化 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 有输入内容时显示联想词汇面板，否则显示历史记录面板
		headLine.setVisibility(View.INVISIBLE);
		// The text is trimmed, so input of only spaces counts as empty and shows the history.
		String newText = s.toString().trim();
		if (newText.length() > 0) {
			keyList.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
		} else {
			keyList.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
		}
		InputTipsListener listener = new InputTipsListener(this);
		Inputtips inputTips = null;
		String curCityCode;
		AMapLocation aMapLocation = null;
		try {
			// A new Inputtips object is made for every change, and its results arrive later on
			// InputTipsListener.
			inputTips = new Inputtips(this, listener);
			// 定位定城市编码
			if (GDService.getInstance() != null) {
				aMapLocation = GDService.getInstance().getLocation();
				Logger.logErrorWithTag("[SearchActivity] onTextChanged  : aMapLocation = ", (Throwable) null, aMapLocation);
			}
			// Without a location no request is sent, and the no-location toast appears on every
			// keystroke. Otherwise the trimmed text, even when empty, is requested for the located
			// city code.
			if (aMapLocation == null) {
				this.showToastRes(R.string.toast_search_un_location);
			} else {
				curCityCode = aMapLocation.getCityCode();
				inputTips.requestInputtips(newText, curCityCode);
			}
		} catch (AMapException e1) {
			Logger.logErrorWithTag("[SearchActivity] onTextChanged  : AMapException = ", e1, "");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/** 联想关键字点击：发起关键字查询 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes keywordList directly, so that list must match the rows shown in
		// keyList.
		String item = keywordList.get(position);
		searchKeyword(item);
	}

}
