/*
 * When the route-calculation dialog is cancelled, this detaches the activity's navigation listener
 * from the engine if an engine exists, reports the route as failed, then re-enables navigation.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

class CancelRouteCancelListener implements DialogInterface.OnCancelListener {
	
	final GDActivity activity;
	
	CancelRouteCancelListener(GDActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if(activity.naviEngine != null) {
			activity.naviEngine.removeAMapNaviListener(activity.naviListener);
		}
		activity.onRouteFailed();
		activity.setNaviEnabled(true);
	}
}
