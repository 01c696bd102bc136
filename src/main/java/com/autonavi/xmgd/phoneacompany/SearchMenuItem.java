/*
 * Menu entry that opens SearchActivity when selected, using an application-context intent started
 * from the home page.
 */
package com.autonavi.xmgd.phoneacompany;

import android.content.Intent;

class SearchMenuItem extends MenuItem {

	final HomePageActivity homePage;

	SearchMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		homePage = parent;
	}

	@Override
	public void onSelected() {
		Intent toSearch = new Intent(homePage.getApplicationContext(),
				SearchActivity.class);
		homePage.startActivity(toSearch);
	}
}
