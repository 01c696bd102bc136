/*
 * Abstract home-page menu entry holding the text and icon resource ids that MenuAdapter shows;
 * subclasses define onSelected.
 */
package com.autonavi.xmgd.phoneacompany;

abstract class MenuItem{
	int iconRes;
	int textRes;
	final HomePageActivity activity;
	
	public MenuItem(HomePageActivity parent, int textRes,int iconRes){
		activity = parent;
		this.iconRes = iconRes;
		this.textRes = textRes;
	}
	
	public abstract void onSelected();
}
