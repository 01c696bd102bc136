/*
 * Menu entry that opens RoutePlanActivity when selected, building the explicit intent from the
 * application context and starting it from the home page.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class RoutePlanMenuItem extends MenuItem {

	final HomePageActivity homePage;

	RoutePlanMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		homePage = parent;
	}

	@Override
	public void onSelected() {
		Intent toRoute = new Intent(homePage.getApplicationContext(),
				RoutePlanActivity.class);
		homePage.startActivity(toRoute);
	}
}
