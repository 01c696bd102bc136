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
		// updateTrafficButton saves the new state (setTrafficStatus), which the next cruise map reads.
		activity.map.setTrafficEnabled(!activity.map.isTrafficEnabled());
		activity.updateTrafficButton();
	}
}
