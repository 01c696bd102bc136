package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;

class PersonCenterToggleListener implements CompoundButton.OnCheckedChangeListener {
    PersonCenterToggleListener(PersonCenterActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The stored flag is inverted: a checked switch saves switchOff = false.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.settings.setSwitchOff(!isChecked);
    }

    final PersonCenterActivity activity;
}
