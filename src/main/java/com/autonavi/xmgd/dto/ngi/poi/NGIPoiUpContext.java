/*
 * Holds the list of POI items to upload, under the key context.
 */
package com.autonavi.xmgd.dto.ngi.poi;

import java.util.List;

public class NGIPoiUpContext {

	public List<NGIPoiUpItem> context;

}
