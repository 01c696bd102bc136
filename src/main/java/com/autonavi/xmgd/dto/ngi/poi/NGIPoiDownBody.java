/*
 * Top-level wrapper whose archive field holds the downloaded POI context.
 */
package com.autonavi.xmgd.dto.ngi.poi;

public class NGIPoiDownBody {

	public NGIPoiDownContext archive;

}
