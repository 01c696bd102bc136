/*
 * Home-page menu entry whose selection opens MapCruiseActivity, building the explicit intent from
 * the application context and starting it from the home page.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class CruiseMenuItem extends MenuItem {

	final HomePageActivity homePage;

	CruiseMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		homePage = parent;
	}

	@Override
	public void onSelected() {
		Intent toCruiseMap = new Intent(homePage.getApplicationContext(),
				MapCruiseActivity.class);
		homePage.startActivity(toCruiseMap);
	}
}
