/*
 * Part of the AMap search SDK stand-in (no counterpart in the SDK): the places the search
 * services search, read once from the class path resource /stubdata/pois.csv (stubs/data/pois.csv:
 * a header line, then id, name, address, lat, lon, category, province, city, city code, district,
 * adcode, tel; categories are ';'-separated names from general to specific). It also does the
 * matching the services share: city by name (with or without 市), city code or adcode, keyword in
 * name or address, category, distance.
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocalPoiData {

	private static final String RESOURCE = "/stubdata/pois.csv";
	private static final double EARTH_RADIUS = 6371008.8;
	private static List<Row> rows;

	private LocalPoiData() {
	}

	/** One line of the data file. */
	public static final class Row {
		public final String id;
		public final String name;
		public final String address;
		public final double lat;
		public final double lon;
		public final String category;
		public final String province;
		public final String city;
		public final String cityCode;
		public final String district;
		public final String adCode;
		public final String tel;

		Row(String[] f) {
			id = f[0];
			name = f[1];
			address = f[2];
			lat = Double.parseDouble(f[3]);
			lon = Double.parseDouble(f[4]);
			category = f[5];
			province = f[6];
			city = f[7];
			cityCode = f[8];
			district = f[9];
			adCode = f[10];
			tel = f[11];
		}

		public PoiItem toPoiItem() {
			PoiItem item = new PoiItem(id, new LatLonPoint(lat, lon), name, address);
			item.setProvinceName(province);
			item.setCityName(city);
			item.setCityCode(cityCode);
			item.setAdName(district);
			item.setAdCode(adCode);
			item.setTel(tel);
			item.setTypeDes(category);
			return item;
		}

		/** Metres from the point. */
		public double distanceTo(double latitude, double longitude) {
			return distance(lat, lon, latitude, longitude);
		}

		/** cityQuery: a city name (北京市 or 北京), city code (010) or adcode (110000, 110101). */
		public boolean inCity(String cityQuery) {
			if (cityQuery == null || cityQuery.trim().length() == 0) {
				return true;
			}
			String q = cityQuery.trim();
			return bare(city).equals(bare(q)) || cityCode.equals(q) || adCode.equals(q)
					|| (q.length() == 6 && q.endsWith("00")
							&& adCode.startsWith(q.substring(0, q.endsWith("0000") ? 2 : 4)));
		}

		/** The keyword (case ignored) in the name or the address. */
		public boolean hasKeyword(String keyword) {
			String k = keyword.trim().toLowerCase(Locale.ROOT);
			return name.toLowerCase(Locale.ROOT).contains(k)
					|| address.toLowerCase(Locale.ROOT).contains(k);
		}

		/** One of the category's names contains the asked one (case ignored). */
		public boolean inCategory(String asked) {
			String a = asked.trim().toLowerCase(Locale.ROOT);
			for (String c : category.split(";")) {
				if (c.trim().toLowerCase(Locale.ROOT).contains(a)) {
					return true;
				}
			}
			return false;
		}
	}

	public static synchronized List<Row> rows() {
		if (rows == null) {
			rows = Collections.unmodifiableList(load());
		}
		return rows;
	}

	private static List<Row> load() {
		List<Row> list = new ArrayList<Row>();
		InputStream in = LocalPoiData.class.getResourceAsStream(RESOURCE);
		if (in == null) {
			throw new IllegalStateException(RESOURCE + " is not on the class path");
		}
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line = r.readLine(); // header
			while ((line = r.readLine()) != null) {
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split(",", -1);
				if (f.length != 12) {
					throw new IllegalStateException(RESOURCE + ": 12 fields expected: " + line);
				}
				for (int i = 0; i < f.length; i++) {
					f[i] = f[i].trim();
				}
				list.add(new Row(f));
			}
			r.close();
		} catch (IOException e) {
			throw new IllegalStateException(RESOURCE + " cannot be read", e);
		}
		return list;
	}

	/** A city name without the 市 suffix. */
	public static String bare(String city) {
		String c = city.trim();
		return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
	}

	public static double distance(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1);
		double p2 = Math.toRadians(lat2);
		double dp = p2 - p1;
		double dl = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
