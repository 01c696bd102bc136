/*
 * Button counterpart of the cancel listener: it dismisses the dialog, unhooks the activity's
 * navigation listener when an engine exists, re-enables navigation, then reports the route as
 * failed.
 */
package com.autonavi.xmgd.app;

import android.content.DialogInterface;

class CancelRouteClickListener implements DialogInterface.OnClickListener {
	
	final GDActivity activity;
	
	CancelRouteClickListener(GDActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(activity.naviEngine != null) {
			activity.naviEngine.removeAMapNaviListener(activity.naviListener);
		}
		activity.setNaviEnabled(true);
		activity.onRouteFailed();
	}
}
