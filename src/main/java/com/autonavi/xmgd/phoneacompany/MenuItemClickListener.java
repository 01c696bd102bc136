/*
 * Forwards a tap on the home page menu list to the MenuItem at the same position, whose onSelected
 * performs the action.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final HomePageActivity activity;
	final List menuItems;
	MenuItemClickListener(HomePageActivity activity, List menuItems) {
		this.activity = activity;
		this.menuItems = menuItems;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list must hold MenuItem objects in the same order as the adapter rows, since the
		// tapped position indexes it directly.
		MenuItem item = (MenuItem) menuItems.get(position);
		item.onSelected();
	}
}
