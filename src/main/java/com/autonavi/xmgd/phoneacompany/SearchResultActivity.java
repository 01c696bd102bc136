/*
 * Lists the POIs of a finished keyword or nearby search and pages in more on request. onCreate
 * takes the first page and the search parameters from the intent extras. The load-more footer's
 * listener asks for the next page, and handleBundle appends each page with distances filled in and
 * drops the footer when paging ends. Tapping a row opens its detail together with the whole list.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.autonavi.xmgd.app.GDActivity;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.util.PoiConverter;
import com.autonavi.xmgd.view.GDTitle;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends GDActivity {
	private ArrayList<PoiItem> poiItems;

	private SearchResultAdapter adapter;

	/** “加载更多” footer */
	private View footerView = null;

	/** 结果列表 */
	private ListView resultList;

	/** 当前页码 */
	int pageNum = 1;

	/** 当前城市名称 */
	String cityName;

	/** 搜索类型：0-简单搜索 1-周边搜索 */
	int searchType;

	/** 当前的关键字 */
	String keyword;
	/** 当前的周边分类 */
	String aroundCategory;
	/** 当前的周边位置 */
	LatLng aroundLoc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);

		int pageCount = 0;

		Bundle data = this.getIntent().getExtras();
		if (data != null) {
			searchType = data.getInt("searchType", 0);
			if (searchType == 0) {
				// 简单搜索
				keyword = data.getString("keyWord");
			} else {
				// 周边搜索
				aroundCategory = data.getString("aroundCategory");
				aroundLoc = data.getParcelable("aroundLoc");
			}
			cityName = data.getString("cityName");
			poiItems = data.getParcelableArrayList("poiItems");
			pageCount = data.getInt("pageCount", 0);
		}

		Logger.logDebugWithTag("{?} onCreate keyWord: {?} mCity: {?} , around =  {?}, poiItems: {?}",
				this,
				keyword,
				aroundCategory,
				cityName,
				poiItems == null ? -1 : poiItems.size());

		GDTitle title = (GDTitle) findViewById(R.id.gd_title_id);
		title.setText(R.string.tx_search_result);

		footerView = LayoutInflater.from(this).inflate(R.layout.item_search_result_footer, null);
		Button load = (Button) footerView.findViewById(R.id.btn_footer_load_more);
		load.setOnClickListener(new SearchResultLoadMoreListener(this));

		resultList = (ListView) findViewById(R.id.ll_search_result_id);
		// The footer appears only when the first page is full at 20 items and more than one page
		// exists; for example, 20 items with pageCount 3 show it, while 12 items do not.
		if (poiItems.size() == 20 && pageCount > 1) {
			resultList.addFooterView(footerView, null, false);
		}
		adapter = new SearchResultAdapter(this, this, poiItems);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new SearchResultPoiClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	void computeDistances(List<PoiItem> poiItems) {
		if (poiItems != null) {
			LatLng poiPoint;
			for (int i = 0; i < poiItems.size(); i++) {
				PoiItem item = poiItems.get(i);
				poiPoint = PoiConverter.toLatLng(item.getLatLonPoint());
				int distance = PoiConverter.distanceFromCurrent(poiPoint);
				item.setDistance(distance);
			}
		}
	}

	@Override
	protected void handleBundle(Bundle data) {
		// The page in the bundle is stored one higher. For example, pageNum 1 with pageCount 2
		// gives 2, which equals pageCount, so the footer is removed below.
		pageNum = data.getInt("pageNum") + 1;

		int pageCount = data.getInt("pageCount");
		ArrayList<PoiItem> items = data.getParcelableArrayList("poiItems");
		// Distances are written into the new items before they join the list, since
		// computeDistances changes the PoiItem objects in place. It skips a null list.
		this.computeDistances(items);
		this.poiItems.addAll(items);

		// The footer is removed once a page has fewer than 20 items, the last page is reached or
		// more than 500 results are loaded.
		int loadedCount = this.poiItems.size();
		// 不足一页、已到最后一页或超过 500 条时移除“加载更多”
		if (items.size() != 20 || this.pageNum == pageCount || loadedCount > 500) {
			resultList.removeFooterView(footerView);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The position indexes poiItems directly, which matches the list rows because the only footer
	 * comes after them.
	 */
	final void openPoiAt(int position) {
		PoiItem item = poiItems.get(position);
		this.showPoiDetail(item, poiItems, position);
	}
}
