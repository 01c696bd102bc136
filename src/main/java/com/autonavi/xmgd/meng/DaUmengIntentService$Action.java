package com.autonavi.xmgd.meng;

/**
 * Broadcast action names used by DaUmengIntentService; prefixed with the app package to stay
 * distinct from other apps.
 */
public class DaUmengIntentService$Action{
	public static final String BRAODCATST_UMENG_MESSAGE = "com.autonavi.xmgd.navigator.android.hondadacompanion.BRAODCATST_UMENG_MESSAGE" ;
	public static final String BRAODCATST_UMENG_MESSAGE_SAVEDB = "com.autonavi.xmgd.navigator.android.hondadacompanion.SAVE_TO_DB" ;
	final DaUmengIntentService owner;

	public DaUmengIntentService$Action(DaUmengIntentService service) {
		owner = service;
	}
}
