/*
 * Toggles a row's checkbox when the row is tapped, reading the current state from the adapter's
 * checked list rather than from the box.
 */
package com.autonavi.xmgd.phoneacompany;

import android.view.View;

/** 点击时切换该行复选框的选中状态 */
class RowCheckToggleListener implements View.OnClickListener {
	final HistoryPoiListAdapter owner;
	/** holder.checkBox即需要改变选中状态的checkbox*/
	final PoiRowViewHolder holder;
	
	/** 当前列表项的index */
	final int position;
	
	RowCheckToggleListener(HistoryPoiListAdapter owner, PoiRowViewHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		boolean checked = owner.checked.get(position);
		// Only the checkbox is changed here, and the stored flag follows only if a change listener
		// on the box updates it.
		holder.checkBox.setChecked(!checked);
	}
}
