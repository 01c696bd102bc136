/*
 * Static helpers wrap the Umeng PushAgent singleton: enabling push and routing received messages
 * to DaUmengIntentService, reading the registration id, binding a user alias off the calling
 * thread, activating on app start, and switching push on or off. The instance methods install a
 * message handler and a notification click handler that mostly log. Each method fetches
 * PushAgent.getInstance(context) again. setAlias alone does not check the agent for null;
 * AliasRunnable does that check itself. Most logging runs only when Logger.isEnabled() is true.
 */
package com.autonavi.xmgd.meng;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.autonavi.xmgd.log.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 友盟推送处理类
 * @ClassName: DaUmengPush
 *
 */
public class DaUmengPush {
	public static final String DEFAULT_TAG = "DaUmengPush";
	/**
	 * Set by setPushEnable, and only when an agent exists.
	 */
	private static boolean isEnablePush;
	
	/**
	 * umeng push设置enable
	 * @param context
	 */
	public static void enablePush(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			// The device token comes back through RegisterCallback.onRegistered rather than as a
			// return value. Setting DaUmengIntentService as the intent service class is what
			// routes pushed messages to its onMessage.
			mPushAgent.enable(new RegisterCallback(mPushAgent));
			//setting debug
			mPushAgent.setDebugMode(Logger.isEnabled());
			mPushAgent.setPushIntentServiceClass(DaUmengIntentService.class);			
			Log.i(DEFAULT_TAG, "[UmengPush] enablePush enable:" + mPushAgent.isEnabled());
		}					
	}
	
	/**
	 * 获取当前设备的token
	 */
	public static String getDeviceToken(Context context){
		// Stays "" when no agent is available.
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
				
		// addAlias runs on a new plain thread so the caller does not wait. Each call starts a
		// fresh thread, and a failure is only printed. A null agent is passed through, and
		// AliasRunnable checks for it.
		new Thread(new AliasRunnable(mPushAgent, userid)).start();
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
		PushAgent mPushAgent = PushAgent.getInstance(context);
		
		if (mPushAgent != null)
		{
			// Recorded before the toggle, even when the push state already matches.
			isEnablePush = isEnable;
			if(Logger.isEnabled()){
				Log.i(DEFAULT_TAG, "[UmengPush] isEnable:" + isEnable);
			}
			if (mPushAgent.isRegistered()) {
				if(Logger.isEnabled()){
					Log.i(DEFAULT_TAG, "[UmengPush] deviceToken:" + mPushAgent.getRegistrationId());
				}
			}
			
			// enable or disable is called only when the current state differs, so repeating the
			// same value does nothing. enable() here takes no callback, unlike enablePush, so no
			// RegisterCallback logging follows.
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
	
	/**
	 * Needs a DaUmengPush instance, which the handler keeps as owner.
	 */
	public void setMessageHandler(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			mPushAgent.setMessageHandler(new LoggingMessageHandler(this));
		}					
	}
	
	public void setNotificationClickHandler(final Context context){
		PushAgent mPushAgent = PushAgent.getInstance(context);
		if (mPushAgent != null)
		{
			//自定义行为的回调处理
			mPushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
		}		
	}

	/**
	 * Logs the enabled state every time, and logs the token only when logging is on.
	 */
	static final class RegisterCallback implements IUmengRegisterCallback {
		final PushAgent mPushAgent;

		RegisterCallback(PushAgent agent) {
			mPushAgent = agent;
		}

		@Override
		public void onRegistered(final String deviceToken) {
			Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] enablePush enable:" + mPushAgent.isEnabled());

			if(Logger.isEnabled()){
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] enablePush deviceToken:" + deviceToken);
			}
		}
	}

	static final class AliasRunnable implements Runnable {
		final PushAgent mPushAgent;
		final String userId;

		AliasRunnable(PushAgent agent, String userid) {
			mPushAgent = agent;
			userId = userid;

		}

		@Override
		public void run() {
			try {
				if (mPushAgent != null) {
					// Every user id is bound under the same fixed alias type literal.
					mPushAgent.addAlias(userId, "autonavi");
					if (Logger.isEnabled()) {
						Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] userid:" + userId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each override calls super first, so the library's default handling is kept; it then logs the
	 * d and u fields.
	 */
	static class LoggingMessageHandler extends UmengMessageHandler {
		final DaUmengPush owner;

		LoggingMessageHandler(DaUmengPush push) {
			this.owner = push;
		}

		@Override
		public void dealWithCustomMessage(Context context, a msg) {
			super.dealWithCustomMessage(context, msg);
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] dealWithCustomMessage type:"
						+ msg.d + ",extra=" + msg.u);
			}
		}

		@Override
		public void dealWithNotificationMessage(Context context, a msg) {
			super.dealWithNotificationMessage(context, msg);
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] dealWithNotificationMessage type:"
						+ msg.d + ",extra=" + msg.u);
			}
		}

		@Override
		public Notification getNotification(Context context, a msg) {
			if (Logger.isEnabled()) {
				Log.i(DaUmengPush.DEFAULT_TAG,
						"[UmengPush] setMessageHandler getNotification.");
			}
			return super.getNotification(context, msg);
		}
	}

	// 自定义行为的回调处理
	static class NotificationClickHandler extends UmengNotificationClickHandler {
		final DaUmengPush owner;

		NotificationClickHandler(DaUmengPush push) {
			owner = push;
		}

		/**
		 * A null msg is logged and ignored. Otherwise n is parsed as JSON and its "action" is
		 * read. getString throws when "action" is missing, and that case is caught and logged.
		 * Only "start" in any letter case passes without a log; no action is taken either way.
		 */
		@Override
		public void dealWithCustomAction(Context context, a msg) {
			if (msg == null) {
				if (Logger.isEnabled()) {
					Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg == null");
				}
				return;
			} else {
				if (Logger.isEnabled()) {
					Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg.custom = "
							+ msg.n);
				}
			}
			try {
				JSONObject json = new JSONObject(msg.n);
				String action = json.getString("action");

				if (!"start".equalsIgnoreCase(action)) {
					if (Logger.isEnabled()) {
						Log.i(DaUmengPush.DEFAULT_TAG,
								"[UmengPush] Umeng UHandler msg unSupport");
					}
				}
			} catch (JSONException e) {
				if (Logger.isEnabled()) {
					Log.i(DaUmengPush.DEFAULT_TAG, "[UmengPush] Umeng UHandler msg error");
				}
			}
		}
	}
}
