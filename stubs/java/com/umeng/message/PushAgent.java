package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's PushAgent (one per process). It keeps the push flags, the
 * intent service class and the handlers; enable() registers the device (a registration id made
 * once and kept in shared preferences) and calls the callback back with it. Messages reach the
 * app through the intent service class (see deliverMessage and UmengBaseIntentService).
 */
public class PushAgent {
	private static final String TAG = "PushAgent";
	private static final String PREFS = "umeng_push_stub";
	private static PushAgent instance;

	private final Context context;
	private final SharedPreferences prefs;
	private final Map<String, String> aliases = new HashMap<String, String>();
	private boolean debugMode;
	private Class<?> pushIntentServiceClass;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

	private PushAgent(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app) {
			instance = new PushAgent(app);
		}
		return instance;
	}

	public void enable(IUmengRegisterCallback callback) {
		prefs.edit().putBoolean("enabled", true).commit();
		String id = getRegistrationId();
		if (id.length() == 0) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("registration_id", id).commit();
		}
		if (debugMode) {
			Log.d(TAG, "registered " + id);
		}
		if (callback != null) {
			callback.onRegistered(id);
		}
	}

	public void enable() {
		enable(null);
	}

	public void disable() {
		prefs.edit().putBoolean("enabled", false).commit();
	}

	public boolean isEnabled() {
		return prefs.getBoolean("enabled", false);
	}

	public boolean isRegistered() {
		return getRegistrationId().length() > 0;
	}

	public String getRegistrationId() {
		return prefs.getString("registration_id", "");
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setPushIntentServiceClass(Class<?> serviceClass) {
		this.pushIntentServiceClass = serviceClass;
	}

	/**
	 * The push channel of this stand-in: hands a message (the JSON described in
	 * com.umeng.message.a.a) to the push intent service as its "body" extra, as a push from the
	 * server would. Returns false, delivering nothing, while push is disabled or no service class
	 * is set.
	 */
	public boolean deliverMessage(String body) {
		if (!isEnabled() || pushIntentServiceClass == null) {
			return false;
		}
		Intent intent = new Intent(context, pushIntentServiceClass);
		intent.putExtra("body", body);
		return context.startService(intent) != null;
	}

	/** Counts app starts (device activation). */
	public void onAppStart() {
		prefs.edit().putInt("app_starts", prefs.getInt("app_starts", 0) + 1).commit();
	}

	/** Binds an alias of the given type to this device; needs a registration first. */
	public boolean addAlias(String alias, String aliasType) throws Exception {
		if (!isRegistered()) {
			throw new IllegalStateException("not registered");
		}
		synchronized (aliases) {
			aliases.put(aliasType, alias);
		}
		return true;
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		this.messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		this.notificationClickHandler = handler;
	}

}
