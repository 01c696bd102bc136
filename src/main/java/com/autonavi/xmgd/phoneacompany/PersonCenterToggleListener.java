/*
 * Applies a push-notification switch in two places: settings stores the inverse as switch-off, and
 * DaUmengPush enables or disables push with the checked value directly.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;

import com.autonavi.xmgd.meng.DaUmengPush;

class PersonCenterToggleListener implements CompoundButton.OnCheckedChangeListener {
    PersonCenterToggleListener(PersonCenterActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.settings.setSwitchOff(!isChecked);
        DaUmengPush.setPushEnable(this.activity, isChecked);
    }

    final PersonCenterActivity activity;
}
