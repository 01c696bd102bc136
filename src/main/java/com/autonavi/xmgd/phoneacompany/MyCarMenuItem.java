/*
 * A home-page menu entry whose selection asks the owning HomePageActivity to find the car.
 */
package com.autonavi.xmgd.phoneacompany;

class MyCarMenuItem extends MenuItem {

	final HomePageActivity homePage;

	MyCarMenuItem(HomePageActivity parent, int textRes, int iconRes) {
		super(parent, textRes, iconRes);
		homePage = parent;
	}

	@Override
	public void onSelected() {
		homePage.findCar();
	}
}
