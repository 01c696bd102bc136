/*
 * Extends the client's common parameters with device, push and OS fields and a derived token.
 */
package com.autonavi.xmgd.e.aosapi;

import com.ta.utdid2.device.UTDevice;

import java.util.Map;

class RequestParamsBuilder {
	final AosVolleyClient client;

	RequestParamsBuilder(AosVolleyClient client) {
		this.client = client;
	}

	public Map<String, String> buildParams() {
		// Stays 0 when the package info lookup fails, so the token still builds, ending in "0".
		long time = 0L;
		try {
			time = client.context.getPackageManager().getPackageInfo(client.context.getPackageName(), 0).firstInstallTime;
		} catch (Exception e) {

		}
		Map<String, String> result = client.commonParams();
		
		// device_id joins the UTDevice id, a fixed digit string and the current time in
		// milliseconds, so it differs on every call.
		result.put("device_id", UTDevice.getUtdid(client.context) + "12497914" + System.currentTimeMillis());
		result.put("pushopen", "1");
		result.put("os", "android");
		// token concatenates device_id, the common diu value and the install time; a missing diu
		// contributes "null".
		result.put("token", result.get("device_id") + result.get("diu") + time);
		return result;
	}
}
