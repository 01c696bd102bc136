/*
 * Click handler on the car-position map that calls startWalkToCar on the activity.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class MapButtonListener implements OnClickListener {

	final MapCarPositionActivity activity;

	MapButtonListener(MapCarPositionActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.startWalkToCar();
	}
}
