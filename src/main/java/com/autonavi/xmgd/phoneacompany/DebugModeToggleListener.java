/*
 * Writes the switch's checked state straight into the settings activity's preferences as the
 * debug-mode flag, with no confirmation.
 */
package com.autonavi.xmgd.phoneacompany;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class DebugModeToggleListener implements OnCheckedChangeListener{
    
    /**
     * Stores the switch state, so checked turns debug mode on.
     */
    DebugModeToggleListener(DaSettingActivity owner){
        this.owner = owner;
    }
    
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every state change, including setChecked calls made from code.
        this.owner.appPrefs.setDebugMode(isChecked);
    }
    
    
    final DaSettingActivity owner;

}
