/*
 * Menu entry that opens PersonCenterActivity when selected; unlike the other menu items, it builds
 * the intent with the home page itself as context.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class PersonCenterMenuItem extends MenuItem {

	final HomePageActivity homePage;

	PersonCenterMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		homePage = parent;
	}

	@Override
	public void onSelected() {
		Intent toPersonCenter = new Intent(homePage,
				PersonCenterActivity.class);
		homePage.startActivity(toPersonCenter);
	}
}
