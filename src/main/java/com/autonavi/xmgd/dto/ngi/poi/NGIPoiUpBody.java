/*
 * Upload wrapper; archive.context is the list that uploadFavorites counts.
 */
package com.autonavi.xmgd.dto.ngi.poi;

public class NGIPoiUpBody {

	public NGIPoiUpContext archive;

}
