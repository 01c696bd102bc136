package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's registration callback: PushAgent.enable calls it with the
 * registration id once the device is registered.
 */
public interface IUmengRegisterCallback {
	void onRegistered(String registrationId);
}
