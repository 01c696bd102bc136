/*
 * Stand-in for the AMap search SDK's PoiItem: one place (id, point, title, address snippet,
 * province / city / district names, city code, adcode, telephone, distance in metres from a search
 * centre, -1 when unknown). Parcelable, as the app passes it in intents; two items are equal when
 * id, title and point are.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place record that carries its fields through an intent by writing them to a Parcel and reading
 * them back in the same order, with a 0/1 flag ahead of the optional point; cityCode and typeDes
 * can be set and are parcelled, but this stub has no getter for either, unlike the SDK's PoiItem,
 * which offers getCityCode and getTypeDes.
 */
public class PoiItem implements Parcelable {

	private final String poiId;
	private final LatLonPoint latLonPoint;
	private final String title;
	private final String snippet;
	private String provinceName;
	private String cityName;
	private String cityCode;
	private String adName;
	private String adCode;
	private String tel;
	private String typeDes;
	private int distance = -1;

	public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
		this.poiId = poiId;
		this.latLonPoint = latLonPoint;
		this.title = title;
		this.snippet = snippet;
	}

	public String getPoiId() {
		return poiId;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAdName() {
		return adName;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTypeDes(String typeDes) {
		this.typeDes = typeDes;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PoiItem)) {
			return false;
		}
		PoiItem other = (PoiItem) o;
		return same(poiId, other.poiId) && same(title, other.title)
				&& same(latLonPoint, other.latLonPoint);
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return (poiId == null ? 0 : poiId.hashCode()) * 31 + (title == null ? 0 : title.hashCode());
	}

	@Override
	public String toString() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(poiId);
		out.writeInt(latLonPoint == null ? 0 : 1);
		if (latLonPoint != null) {
			out.writeDouble(latLonPoint.getLatitude());
			out.writeDouble(latLonPoint.getLongitude());
		}
		out.writeString(title);
		out.writeString(snippet);
		out.writeString(provinceName);
		out.writeString(cityName);
		out.writeString(cityCode);
		out.writeString(adName);
		out.writeString(adCode);
		out.writeString(tel);
		out.writeString(typeDes);
		out.writeInt(distance);
	}

	public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<PoiItem>() {
		@Override
		public PoiItem createFromParcel(Parcel in) {
			String id = in.readString();
			LatLonPoint point = null;
			if (in.readInt() == 1) {
				double lat = in.readDouble();
				double lon = in.readDouble();
				point = new LatLonPoint(lat, lon);
			}
			PoiItem item = new PoiItem(id, point, in.readString(), in.readString());
			item.provinceName = in.readString();
			item.cityName = in.readString();
			item.cityCode = in.readString();
			item.adName = in.readString();
			item.adCode = in.readString();
			item.tel = in.readString();
			item.typeDes = in.readString();
			item.distance = in.readInt();
			return item;
		}

		@Override
		public PoiItem[] newArray(int size) {
			return new PoiItem[size];
		}
	};
}
