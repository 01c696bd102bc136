/*
 * Picks which PoiDbHelper table a PoiDao uses; hisHisTable maps to HisPoiTable.
 */
package com.autonavi.xmgd.favorite;

public enum PoiTable {
	favPoiTable,
	hisHisTable,
	revPoiTable;
}
