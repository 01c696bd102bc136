/*
 * Checkbox listener that writes the remind-warn preference on the settings screen.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class RemindWarnToggleListener implements OnCheckedChangeListener{
    
    RemindWarnToggleListener(DaSettingActivity owner){
        this.owner = owner;
    }
    
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference stores the opposite of the box, so a checked box saves false.
        this.owner.appPrefs.setRemindWarn(!isChecked);
    }
    
    
    final DaSettingActivity owner;

}
