/*
 * Application variant that reports the NGI backend type. After the base setup in onCreate, it
 * enables push delivery and registers itself as the message handler on a new DaUmengPush object.
 */
package com.autonavi.xmgd.app;

import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.meng.DaUmengPush;
import com.autonavi.xmgd.e.aosapi.BackendType;

public class NgiApplication extends GDApplication{
	@Override
	public BackendType getBackendType() {
		return BackendType.NGI;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		//初始化友盟
		DaUmengPush.enablePush(this);
		
		DaUmengPush pushagent = new DaUmengPush();
		pushagent.setMessageHandler(this);
		
		Logger.logDebugWithTag(" {?} application onCreate, DaUmen push create ", this);
	}
	
	
}
