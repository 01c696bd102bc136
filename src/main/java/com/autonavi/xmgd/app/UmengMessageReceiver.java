/*
 * Receives the activity's push-message broadcast and, only when this activity is on top, reopens
 * dialog 1 with the message content in its bundle; other actions are only logged.
 */
package com.autonavi.xmgd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.autonavi.xmgd.log.Logger;

class UmengMessageReceiver extends BroadcastReceiver {

	final GDActivity activity;
	
	UmengMessageReceiver(GDActivity activity) {
		this.activity = activity;
	}	
	
	 @Override
	    public final void onReceive(Context context, Intent intent) {
	    	String action = intent.getAction();

			String content = intent.getStringExtra("content");
			Logger.logDebugWithTag("{?} agoo onReceive: {?} ", this, action);
			//显示新消息对话框
	        if("com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE".equals(action)){
	        	
	            Bundle bundle = new Bundle();
	            bundle.putString("message",content);
	            
	            String topActivity = activity.getTopActivityName(activity);
	            // Both names must be non-empty and equal; otherwise nothing is shown, e.g. when
	            // getTopActivityName reports another class.
	            if (!TextUtils.isEmpty(topActivity) && !TextUtils.isEmpty( activity.getClassName()) && topActivity.equals(activity.getClassName())) {
	            	// A dialog still open for an earlier push is dropped, so this one is built anew.
	            	activity.removeDialog(1);
	            	activity.showDialog(1, bundle);
	            }
	        }
	    }

}
