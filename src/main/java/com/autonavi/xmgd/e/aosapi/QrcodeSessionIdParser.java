/*
 * Returns the top-level "sessionId" string of a QR-code login response. It returns null when the
 * body is not JSON or lacks that key; the failure is logged, never thrown.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.log.Logger;

import org.json.JSONObject;

/**
 * 获得sessionid
 */
class QrcodeSessionIdParser implements ResponseParser {
	final AosVolleyClient client;

	QrcodeSessionIdParser(AosVolleyClient client) {
		this.client = client;
	}

	@Override
	public Object parse(String str){
		String sessionId = null;
		try {
			sessionId = new JSONObject(str).getString("sessionId");
		} catch (Exception e) {
			Logger.logErrorWithTag("login fail ", e,new Object[0]);		
		}
		return sessionId;
	}

}
