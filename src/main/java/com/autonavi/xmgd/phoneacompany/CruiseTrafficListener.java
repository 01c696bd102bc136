package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class CruiseTrafficListener implements OnClickListener {

	final MapCruiseActivity activity;

	CruiseTrafficListener(MapCruiseActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Unlike the car map toggle, this one is not saved to preferences.
		activity.map3.setTrafficEnabled(!activity.map3.isTrafficEnabled());
		activity.startRoutePlanning();
	}
}
