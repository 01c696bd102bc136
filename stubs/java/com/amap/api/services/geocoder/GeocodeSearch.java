/*
 * Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding over the places of
 * LocalPoiData. The address is taken from the nearest place: its province, city, district and
 * adcode when it lies within 50 km (else all empty), its street and number (split off the
 * address, e.g. 王府井大街 / 255号) when within 2 km (else none); the places within the query's
 * radius are listed nearest first. The answer comes on the main looper with result code 0, to
 * the listener that is set at that moment (none after setOnGeocodeSearchListener(null)).
 */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	static final double AREA_RANGE = 50000;
	static final double STREET_RANGE = 2000;
	private static final Pattern NUMBER = Pattern.compile("^(.*?)([0-9甲乙丙之\\-]+号.*)$");

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		final RegeocodeResult result = new RegeocodeResult(query, lookUp(query));
		handler.post(new Runnable() {
			@Override
			public void run() {
				OnGeocodeSearchListener l = listener;
				if (l != null) {
					l.onRegeocodeSearched(result, 0);
				}
			}
		});
	}

	static RegeocodeAddress lookUp(RegeocodeQuery query) {
		final LatLonPoint p = query.getPoint();
		LocalPoiData.Row nearest = null;
		double best = Double.MAX_VALUE;
		final List<LocalPoiData.Row> near = new ArrayList<LocalPoiData.Row>();
		for (LocalPoiData.Row row : LocalPoiData.rows()) {
			double d = row.distanceTo(p.getLatitude(), p.getLongitude());
			if (d < best) {
				best = d;
				nearest = row;
			}
			if (d <= query.getRadius()) {
				near.add(row);
			}
		}
		Collections.sort(near, new Comparator<LocalPoiData.Row>() {
			@Override
			public int compare(LocalPoiData.Row a, LocalPoiData.Row b) {
				return Double.compare(a.distanceTo(p.getLatitude(), p.getLongitude()),
						b.distanceTo(p.getLatitude(), p.getLongitude()));
			}
		});
		List<PoiItem> pois = new ArrayList<PoiItem>();
		for (LocalPoiData.Row row : near) {
			PoiItem item = row.toPoiItem();
			item.setDistance((int) Math.round(row.distanceTo(p.getLatitude(), p.getLongitude())));
			pois.add(item);
		}
		if (nearest == null || best > AREA_RANGE) {
			return new RegeocodeAddress("", "", "", "", null, pois);
		}
		StreetNumber street = null;
		if (best <= STREET_RANGE) {
			Matcher m = NUMBER.matcher(nearest.address);
			street = m.matches() ? new StreetNumber(m.group(1), m.group(2))
					: new StreetNumber(nearest.address, "");
		}
		return new RegeocodeAddress(nearest.province, nearest.city, nearest.district,
				nearest.adCode, street, pois);
	}
}
