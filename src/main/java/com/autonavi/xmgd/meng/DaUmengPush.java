package com.autonavi.xmgd.meng;

import android.content.Context;
import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.PushAgent;

/** 
 * 友盟推送处理类
 * @ClassName: DaUmengPush
 *
 */
public class DaUmengPush {
	public static final String DEFAULT_TAG = "DaUmengPush";
	private static boolean isEnablePush;
	
	/**
	 * umeng push设置enable
	 * @param context
	 */
	public static void enablePush(final Context context){
		// Registers the callback and routes incoming messages to DaUmengIntentService.onMessage.
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			mPushAgent.enable(new DaUmengPush$1(mPushAgent));
			//setting debug
			mPushAgent.setDebugMode(Logger.isEnabled());
			// Must be set so onMessage there receives pushes.
			mPushAgent.setPushIntentServiceClass(DaUmengIntentService.class);			
			Log.i(DEFAULT_TAG, "[UmengPush] enablePush enable:" + mPushAgent.isEnabled());
		}					
	}
	
	/**
	 * 获取当前设备的token
	 */
	public static String getDeviceToken(Context context){
		// Returns "" when no PushAgent is available.
		String deviceToken = "";
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			deviceToken = mPushAgent.getRegistrationId();
			if(Logger.isEnabled()){
				Log.i(DEFAULT_TAG, "[UmengPush] getDeviceToken deviceToken=" + deviceToken);
			}
		}
		return deviceToken;
	}
	
	/**
	 * umeng设置userid alias
	 * @param context
	 * @param userid
	 */
	public static void setAlias(final Context context,final String userid){
		final PushAgent mPushAgent = PushAgent.getInstance(context);
				
		// addAlias runs on a new thread rather than the caller's. A null agent is checked inside
		// the Runnable.
		new Thread(new DaUmengPush$2(mPushAgent, userid)).start();
	}
	
	/**
	 * 设备激活
	 * @param context
	 */
	public static void setOnAppStart(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			if(Logger.isEnabled()){
				Log.i(DEFAULT_TAG, "[UmengPush] onAppStart deviceToken=" + mPushAgent.getRegistrationId());
			}
			mPushAgent.onAppStart();
		}		
	}
	
	/**
	 * 设置enable or disable
	 * @param context
	 * @param isEnable
	 */
	public static void setPushEnable(final Context context, boolean isEnable)
	{
		// Nothing changes, and the flag is not recorded, when no PushAgent is available.
		PushAgent mPushAgent = PushAgent.getInstance(context);
		
		if (mPushAgent != null)
		{
			isEnablePush = isEnable;
			if(Logger.isEnabled()){
				Log.i(DEFAULT_TAG, "[UmengPush] isEnable:" + isEnable);
			}
			if (mPushAgent.isRegistered()) {
				if(Logger.isEnabled()){
					Log.i(DEFAULT_TAG, "[UmengPush] deviceToken:" + mPushAgent.getRegistrationId());
				}
			}
			
			// enable or disable is called only when the current state differs from the requested
			// one.
			if (isEnable) {
				if (!mPushAgent.isEnabled()) {
					mPushAgent.enable();
					if(Logger.isEnabled()){
						Log.i(DEFAULT_TAG, "[UmengPush] setPushEnable");
					}
				}
			} else {
				if (mPushAgent.isEnabled()) {
					mPushAgent.disable();
					if(Logger.isEnabled()){
						Log.i(DEFAULT_TAG, "[UmengPush] setPushDisable");
					}
				}
			}
		}
		
	}
	
	public void setMessageHandler(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			// Handler that only adds logging on top of the library defaults.
			mPushAgent.setMessageHandler(new DaUmengPush$3(this));
		}					
	}
	
	public void setNotificationClickHandler(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			//自定义行为的回调处理
			mPushAgent.setNotificationClickHandler(new DaUmengPush$NotificationClickHandler(this));
		}		
	}
}
