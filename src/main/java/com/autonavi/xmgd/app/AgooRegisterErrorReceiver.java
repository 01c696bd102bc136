/*
 * Broadcast receiver built with the application object; each received intent only has its action
 * written to the debug log, with no other effect on app state.
 */
package com.autonavi.xmgd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.autonavi.xmgd.log.Logger;

class AgooRegisterErrorReceiver extends BroadcastReceiver {

	final GDApplication application;
	
	AgooRegisterErrorReceiver(GDApplication application) {
		this.application = application;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
    	String action = intent.getAction();

    	Logger.logDebugWithTag("GDApplication agoo eroor register: {?} ", action);
	}
}
