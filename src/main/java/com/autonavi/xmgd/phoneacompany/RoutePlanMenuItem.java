package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class RoutePlanMenuItem extends MenuItem {

	final HomePageActivity activity4;

	RoutePlanMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		activity4 = parent;
	}

	@Override
	public void onSelected() {
		Intent toRoute = new Intent(activity4.getApplicationContext(),
				RoutePlanActivity.class);
		activity4.startActivity(toRoute);
	}
}
