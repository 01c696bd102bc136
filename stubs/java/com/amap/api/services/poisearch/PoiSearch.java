/*
 * Stand-in for the AMap search SDK's PoiSearch: searches the places of LocalPoiData. A Query has a
 * keyword (found in name or address), a category and a city (name, city code or adcode; empty for
 * all cities); a SearchBound keeps hits within a radius of a centre and may sort them nearest
 * first. searchPOIAsyn answers onPoiSearched on the main looper with result code 0: the page asked
 * for (pages count from 0, 20 hits a page unless set otherwise) and the page count; when the city
 * has no hit but other cities have, no places and the suggestion cities with their hit counts.
 * The listener that is set when the answer comes gets it (none after setOnPoiSearchListener(null)).
 */
package com.amap.api.services.poisearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		private final String query;
		private final String category;
		private final String city;
		private int pageSize = 20;
		private int pageNum;

		public Query(String query, String ctgr, String city) {
			this.query = query;
			this.category = ctgr;
			this.city = city;
		}

		public String getQueryString() {
			return query;
		}

		public String getCategory() {
			return category;
		}

		public String getCity() {
			return city;
		}

		public void setPageSize(int size) {
			pageSize = size;
		}

		public int getPageSize() {
			return pageSize;
		}

		/** Pages count from 0. */
		public void setPageNum(int num) {
			pageNum = num;
		}

		public int getPageNum() {
			return pageNum;
		}
	}

	public static class SearchBound {
		private final LatLonPoint center;
		private final int range;
		private final boolean distanceSort;

		/** range in metres. */
		public SearchBound(LatLonPoint center, int range, boolean isDistanceSort) {
			this.center = center;
			this.range = range;
			this.distanceSort = isDistanceSort;
		}

		public LatLonPoint getCenter() {
			return center;
		}

		public int getRange() {
			return range;
		}

		public boolean isDistanceSort() {
			return distanceSort;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final PoiResult result = search(query, bound);
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnPoiSearchListener l = listener;
				if (l != null) {
					l.onPoiSearched(result, 0);
				}
			}
		});
	}

	static PoiResult search(Query q, SearchBound b) {
		String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
		String category = q.getCategory() == null ? "" : q.getCategory().trim();
		List<Hit> everywhere = new ArrayList<Hit>();
		for (LocalPoiData.Row row : LocalPoiData.rows()) {
			if (keyword.length() > 0 && !row.hasKeyword(keyword)) {
				continue;
			}
			if (category.length() > 0 && !row.inCategory(category)) {
				continue;
			}
			double d = -1;
			if (b != null && b.getCenter() != null) {
				d = row.distanceTo(b.getCenter().getLatitude(), b.getCenter().getLongitude());
				if (d > b.getRange()) {
					continue;
				}
			}
			everywhere.add(new Hit(row, d));
		}
		if (keyword.length() == 0 && category.length() == 0) {
			everywhere.clear();
		}
		List<Hit> inCity = new ArrayList<Hit>();
		for (Hit h : everywhere) {
			if (h.row.inCity(q.getCity())) {
				inCity.add(h);
			}
		}
		if (b != null && b.isDistanceSort()) {
			Collections.sort(inCity, new Comparator<Hit>() {
				@Override
				public int compare(Hit x, Hit y) {
					return Double.compare(x.distance, y.distance);
				}
			});
		}
		int size = Math.max(1, q.getPageSize());
		int pageCount = (inCity.size() + size - 1) / size;
		ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		for (int i = q.getPageNum() * size; i >= 0 && i < inCity.size()
				&& i < (q.getPageNum() + 1) * size; i++) {
			Hit h = inCity.get(i);
			PoiItem item = h.row.toPoiItem();
			if (h.distance >= 0) {
				item.setDistance((int) Math.round(h.distance));
			}
			page.add(item);
		}
		List<SuggestionCity> suggestions = new ArrayList<SuggestionCity>();
		if (inCity.isEmpty()) {
			Map<String, List<LocalPoiData.Row>> byCity =
					new LinkedHashMap<String, List<LocalPoiData.Row>>();
			for (Hit h : everywhere) {
				List<LocalPoiData.Row> l = byCity.get(h.row.cityCode);
				if (l == null) {
					l = new ArrayList<LocalPoiData.Row>();
					byCity.put(h.row.cityCode, l);
				}
				l.add(h.row);
			}
			for (List<LocalPoiData.Row> l : byCity.values()) {
				LocalPoiData.Row first = l.get(0);
				suggestions.add(new SuggestionCity(first.city, first.cityCode,
						first.adCode.substring(0, 4) + "00", l.size()));
			}
			Collections.sort(suggestions, new Comparator<SuggestionCity>() {
				@Override
				public int compare(SuggestionCity x, SuggestionCity y) {
					return y.getSuggestionNum() - x.getSuggestionNum();
				}
			});
		}
		return new PoiResult(q, b, page, pageCount, suggestions);
	}

	private static final class Hit {
		final LocalPoiData.Row row;
		final double distance;

		Hit(LocalPoiData.Row row, double distance) {
			this.row = row;
			this.distance = distance;
		}
	}
}
