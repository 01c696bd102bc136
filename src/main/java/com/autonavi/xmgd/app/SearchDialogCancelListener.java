/*
 * On cancelling the search dialog, this clears the result listener of the pending search, if one
 * exists; the search object itself is left as it is.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

class SearchDialogCancelListener implements DialogInterface.OnCancelListener {

	final PoiSearchHelper searchHelper;
	SearchDialogCancelListener(PoiSearchHelper searchHelper) 
	{
		this.searchHelper = searchHelper;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if(searchHelper.poiSearch != null) {
			searchHelper.poiSearch.setOnPoiSearchListener(null);
		}
	}
}
