/*
 * A downloaded POI list plus its status fields; counts, codes and totals are all kept as strings.
 */
package com.autonavi.xmgd.dto.ngi.poi;

import java.util.List;

public class NGIPoiDownContext {

	public List<NGIPoiDownItem> itemList;
	public String timeStamp;
	public String itemCount;
	public String returnCode;
	public String result;
	public String total;
	public String message;
	public String userName;
	public boolean auth;

}
