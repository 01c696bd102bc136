/*
 * Converts among AMap coordinate and POI types, the app's PoiInfo, which stores longitude as X and
 * latitude as Y in integer micro-degrees, and the NGI upload and download items. It also measures
 * and formats distances. Reverse geocoding runs through one lazily created GeocodeSearch shared by
 * all callers.
 */
package com.autonavi.xmgd.util;

import android.widget.EditText;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.autonavi.xmgd.app.GDApplication;
import com.autonavi.xmgd.app.GDService;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.PoiRemark;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiDownItem;
import com.autonavi.xmgd.dto.ngi.poi.NGIPoiUpItem;

import java.text.DecimalFormat;

/**
 * 类型转换类
 */
public class PoiConverter {
	/**
	 * Shared by reverseGeocode and clearGeocodeListener; each request replaces the listener, so
	 * only the most recent caller receives results.
	 */
	private static GeocodeSearch geocoder;

    /**
     * Scales by one million and truncates toward zero: 116.3974129 gives 116397412.
     */
    public static int degreesToMicro(double degree) {
		return (int)(degree * 1000000);
	}
	
	/**
	 * Returns -2 for a null start, -3 for a null end, and otherwise the straight-line distance in
	 * whole meters, truncated.
	 */
	public static int distanceBetween(LatLng from, LatLng to) {
		if(null == from) {
			return -2;
		}
		if(null == to) {
			return -3;
		}
		return (int)AMapUtils.calculateLineDistance(
				from, 
				to);
	}
	
	/**
	 * 计算两点之间的直线距离
	 */
	public static int distanceBetween(NaviLatLng from, NaviLatLng to){
		if(null == from) {
			return -2;
		}
		if(null == to) {
			return -3;
		}
		
		return (int)AMapUtils.calculateLineDistance(
					new LatLng(from.getLatitude(), from.getLongitude()), 
					new LatLng(to.getLatitude(), to.getLongitude()));
	}
	
	/**
	 * Returns -9 when there is no service instance. Without a fix yet, the distance is measured
	 * from the service's Beijing fallback.
	 */
	public static int distanceFromCurrent(LatLng to) {
		GDService service = GDService.getInstance();
		if(null == service) return -9;
		LatLng ll = service.getLatLng();
		return PoiConverter.distanceBetween(ll, to);
	}
	
	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}
	
	public static LatLonPoint toLatLonPoint(LatLng ll) {
		return new LatLonPoint(ll.latitude, ll.longitude);
	}
	
	/**
	 * Null when the item or its coordinate is missing.
	 */
	public static NaviLatLng toNaviLatLng(PoiItem poi) {
		if(null == poi) {
			return null;
		}
		
		LatLonPoint point = poi.getLatLonPoint();
		if(null == point) {
			return null;
		}
		
		return new NaviLatLng(point.getLatitude(), point.getLongitude());
	}
	
	/**
	 * Coordinates become decimal strings of the micro-degree integers. Subtype 1, 2, 3 maps to
	 * type 0, 2, 1, and any other subtype leaves type at its default. The remark must not be null,
	 * because its city name becomes town.
	 */
	public static NGIPoiUpItem toUpItem(PoiInfo poi) {
		NGIPoiUpItem upItem = null;

		if (null == poi) {
			return upItem;
		}
		upItem = new NGIPoiUpItem();
		upItem.name = poi.getName();
		upItem.address = poi.getAddress();
		upItem.telephone = poi.getTel();
		upItem.state = String.valueOf(poi.getOprtype());
		upItem.longitude = String.valueOf(poi.getX());
		upItem.latitude = String.valueOf(poi.getY());
		upItem.town = poi.getRemark().getCname();
		if (poi.getSubtype() == 1) {
			upItem.type = 0;
		} else if (poi.getSubtype() == 2) {
			upItem.type = 2;
		} else if (poi.getSubtype() == 3) {
			upItem.type = 1;
		}
		return upItem;
	}
	
	/**
	 * Reverses toUpItem. Longitude and latitude must be integer micro-degree strings, or
	 * Integer.valueOf throws. Type 0, 2, 1 maps back to subtype 1, 2, 3, and a missing or
	 * non-numeric type is ignored. The phone number comes from the stored user info, or is empty.
	 */
	public static PoiInfo toPoiInfo(NGIPoiDownItem downPoi) {
		PoiInfo poi = null;

		if (null == downPoi) {
			return null;
		}

		poi = new PoiInfo();
		poi.setX(Integer.valueOf(downPoi.longitude));
		poi.setY(Integer.valueOf(downPoi.latitude));
		poi.setId("");
		UserInfo userInfo = new AppPreferences(GDApplication.getAppContext()).getUserInfo();
		if (null != userInfo) {
			poi.setPhone_no(userInfo.phone_no);
		} else {
			poi.setPhone_no("");
		}
		if (downPoi.type != null) {// 下载的type需对应到Subtype
			try {
				int type = Integer.parseInt(downPoi.type);
				if (type == 0) {
					poi.setSubtype(1);
				} else if (type == 2) {
					poi.setSubtype(2);
				} else if(type == 1){
					poi.setSubtype(3);
				}
			} catch (Exception e) {
			}
		}
		poi.setName(downPoi.name);
		poi.setTel(downPoi.telephone);
		poi.setAddress(downPoi.address);
		poi.setAdcode(downPoi.adminCode);
		poi.setOprtype(0);
		PoiRemark remark = new PoiRemark();
		remark.setPname("");
		remark.setCname(downPoi.town);
		remark.setDname("");
		poi.setRemark(remark);
		
		return poi;
	}
	
	/**
	 * The item must carry a coordinate. Its id is parsed as an integer; null, the text "null" or a
	 * non-numeric id such as "abc" all give -1.
	 */
	public static PoiInfo toPoiInfo(PoiItem poiItem) {
		PoiInfo poi = null;

		if (null == poiItem) {
			return null;
		}

		poi = new PoiInfo();
		poi.setX(degreesToMicro(poiItem.getLatLonPoint().getLongitude()));
		poi.setY(degreesToMicro(poiItem.getLatLonPoint().getLatitude()));
		poi.setId("");
		try {
			if (null == poiItem.getPoiId() || poiItem.getPoiId().equals("null")) {
				poi.set_id(-1);
			} else {
				poi.set_id(Integer.valueOf(poiItem.getPoiId()));
			}
		} catch (Exception e) {
			poi.set_id(-1);
			e.printStackTrace();
		}
		UserInfo userInfo = new AppPreferences(GDApplication.getAppContext()).getUserInfo();
		if (null != userInfo) {
			poi.setPhone_no(userInfo.phone_no);
		} else {
			poi.setPhone_no("");
		}
		poi.setName(poiItem.getTitle());
		poi.setTel(poiItem.getTel());
		poi.setAddress(poiItem.getSnippet());
		poi.setAdcode(poiItem.getAdCode());
		PoiRemark remark = new PoiRemark();
		remark.setPname(poiItem.getProvinceName());
		remark.setCname(poiItem.getCityName());
		remark.setDname(poiItem.getAdName());
		poi.setRemark(remark);

		return poi;
	}
	
	/**
	 * NaviLatLng和名称构造PoiItem; 
	 * @param point; 
	 * @param name; 
	 * @return PoiItem;
	 */
	public static PoiItem naviToPoiItem(NaviLatLng point, String name) {
		// point must not be null. The coordinates pass through micro-degrees, so detail finer
		// than 0.000001 degree is lost.
		PoiInfo poiInfo = new PoiInfo();
		poiInfo.setY(PoiConverter.degreesToMicro(point.getLatitude()));
		poiInfo.setX(PoiConverter.degreesToMicro(point.getLongitude()));
		poiInfo.setName(name);
		return PoiConverter.toPoiItem(poiInfo);
	}
	
	/**
	 * PoiInfo构造PoiItem; 
	 * @param poiInfo; 
	 * @return PoiItem;
	 */
	public static PoiItem toPoiItem(PoiInfo poiInfo) {
		// Divides X and Y by one million to get degrees, so 116397412 gives 116.397412, and the
		// integer _id becomes the string id, so -1 gives "-1". The remark must not be null.
		PoiItem poiItem = null;

		if (null == poiInfo) {
			return null;
		}

		poiItem = new PoiItem(String.valueOf(poiInfo.get_id()),
				new LatLonPoint(Double.valueOf(poiInfo.getY()) / 1000000,
						Double.valueOf(poiInfo.getX()) / 1000000), poiInfo.getName(),
						poiInfo.getAddress());
		poiItem.setAdCode(poiInfo.getAdcode());
		poiItem.setTel(poiInfo.getTel());
		poiItem.setProvinceName(poiInfo.getRemark().getPname());
		poiItem.setCityName(poiInfo.getRemark().getCname());
		poiItem.setAdName(poiInfo.getRemark().getDname());

		return poiItem;
	}
	
	/**
	 * Inverse of degreesToMicro, apart from the digits it truncated: 116397412 gives 116.397412.
	 */
	public static double microToDegrees(int micro) {
		return Double.valueOf(micro) / 1000000;
	}

	/**
	 * Below 1000 shows whole meters. From 100000, integer division drops the fraction, so 123456
	 * gives "123km". In between, at most one decimal is kept, so 1234 gives "1.2km" and 1960 gives
	 * "2km".
	 */
	public static String formatDistance(int meter) {
		if (meter < 1000) {
			return meter + "m";
		} else if (meter >= 100000) {
			return (meter / 1000) + "km";
		} else {
			return new DecimalFormat("####.#").format(meter / 1000.0) + "km";
		}
	}

	/**
	 * Returns an empty string for a null field, null text or whitespace only.
	 */
	public static String getTrimmedText(EditText et) {
		if (et == null || et.getText() == null
                || et.getText().toString().trim().equals("")) {
            return "";
        } else {
            return et.getText().toString().trim();
        }
	}
	
	/**
	 * Results arrive asynchronously on listener; the query searches within 200 meters of ll with
	 * coordinate type "autonavi".
	 */
	public static void reverseGeocode(LatLng ll, OnGeocodeSearchListener listener) {
		if (geocoder == null) {
			geocoder = new GeocodeSearch(GDApplication.getAppContext());
		}
		geocoder.setOnGeocodeSearchListener(listener);
		RegeocodeQuery query = new RegeocodeQuery(toLatLonPoint(ll), 200, "autonavi");
		geocoder.getFromLocationAsyn(query);
	}
	
	public static void clearGeocodeListener() {
		if (geocoder != null) {
			geocoder.setOnGeocodeSearchListener(null);
		}
	}

	
}
