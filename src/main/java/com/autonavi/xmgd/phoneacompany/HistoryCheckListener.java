/*
 * Keeps the history list's per-row checked flags and the activity's checked count in step with a
 * row's checkbox, but only while the adapter is in mode 1.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;

/** 歷史记录复选框的选中状态改变事件 */
class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {
	final HistoryPoiListAdapter owner;
	final int position;
	HistoryCheckListener(HistoryPoiListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(owner.mode == 1){
			// Comparing with the stored flag means a callback that repeats the current state
			// changes nothing, so one row is never counted twice in checkedCount.
			if( isChecked && !owner.checked.get(position)) {
				owner.activity.checkedCount ++;
				owner.checked.set(position, isChecked);
				owner.activity.setBottomBarState(HistoryBarAction.bar_del);
			} else if(!isChecked && owner.checked.get(position)) {
				owner.activity.checkedCount --;
				owner.checked.set(position, isChecked);
				owner.activity.setBottomBarState(HistoryBarAction.bar_del);
			}
		}
	}
}
