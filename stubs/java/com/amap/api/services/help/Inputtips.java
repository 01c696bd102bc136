/*
 * Stand-in for the AMap search SDK's Inputtips: suggestions while a keyword is typed, from the
 * places of LocalPoiData in the given city (name, city code or adcode; empty for all): names that
 * start with the keyword first, then names that contain it, each name once, at most 10. They come
 * to the listener on the main looper with result code 0. An empty keyword is refused with an
 * AMapException.
 */
package com.amap.api.services.help;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPoiData;

public class Inputtips {

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tips, int rCode);
	}

	private static final int MAX_TIPS = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		if (keyword == null || keyword.trim().length() == 0) {
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		}
		String k = keyword.trim().toLowerCase(Locale.ROOT);
		List<LocalPoiData.Row> starts = new ArrayList<LocalPoiData.Row>();
		List<LocalPoiData.Row> contains = new ArrayList<LocalPoiData.Row>();
		for (LocalPoiData.Row row : LocalPoiData.rows()) {
			if (!row.inCity(city)) {
				continue;
			}
			String name = row.name.toLowerCase(Locale.ROOT);
			if (name.startsWith(k)) {
				starts.add(row);
			} else if (name.contains(k)) {
				contains.add(row);
			}
		}
		starts.addAll(contains);
		Set<String> seen = new LinkedHashSet<String>();
		final List<Tip> tips = new ArrayList<Tip>();
		for (LocalPoiData.Row row : starts) {
			if (tips.size() < MAX_TIPS && seen.add(row.name)) {
				tips.add(new Tip(row.name, row.district, row.adCode));
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetInputtips(tips, 0);
				}
			}
		});
	}
}
