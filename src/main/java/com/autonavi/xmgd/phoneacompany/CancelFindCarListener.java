/*
 * When the dialog it is attached to is cancelled, it drops every queued request tagged
 * FINDCAR_REQUEST_TAG from the shared Volley queue. It then clears the home page's
 * carSearchPending flag, which FindCarCallback also clears.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.autonavi.xmgd.e.aosapi.VolleyQueueHolder;

/**
 * Cancel find car request listener
 */
class CancelFindCarListener implements OnCancelListener{

	final HomePageActivity activity;
	
	CancelFindCarListener(HomePageActivity parent){
		activity = parent;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		VolleyQueueHolder.getQueue().cancelAll("FINDCAR_REQUEST_TAG");
		activity.carSearchPending = false;
	}

}
