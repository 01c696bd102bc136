/*
 * Flips both openTraffic and the map's traffic layer, then saves the map's resulting state, not
 * openTraffic, to prefs and refreshes the button.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.view.View.OnClickListener;

class TrafficToggleListener implements OnClickListener {

	final MapCarPositionActivity activity;

	TrafficToggleListener(MapCarPositionActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		activity.openTraffic = !activity.openTraffic;
		activity.map.setTrafficEnabled(!activity.map.isTrafficEnabled());
		activity.prefs.setTrafficStatus(activity.map.isTrafficEnabled());
		activity.updateTrafficButton();
	}
}
