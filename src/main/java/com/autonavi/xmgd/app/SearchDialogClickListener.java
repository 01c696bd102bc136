/*
 * Button handler for the search dialog: it dismisses the dialog and clears the pending search's
 * result listener, as the cancel listener does for back presses.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

class SearchDialogClickListener implements DialogInterface.OnClickListener {

	final PoiSearchHelper searchHelper;

	SearchDialogClickListener(PoiSearchHelper searchHelper) 
	{
		this.searchHelper = searchHelper;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(searchHelper.poiSearch != null) {
			searchHelper.poiSearch.setOnPoiSearchListener(null);
		}
	}
}
