/*
 * Builds a request signature by concatenating the named parameter values in the order of segs,
 * appending "@" and a secret, and returning the uppercase MD5 hex of the UTF-8 bytes. sign uses
 * the built-in secret, and signWithSecret takes the secret as an argument.
 */
package com.autonavi.xmgd.crypto;

import com.autonavi.xmgd.util.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 签名工具
 * 
 */
public class SignUtil {

	private static final String KEY = "YOUR_SIGN_SECRET";

	public static String sign(String[] segs, Map<String, String> params)
			throws UnsupportedEncodingException {
		return signWithSecret(segs, params, KEY);
	}

	public static String signWithSecret(String[] segs,
			Map<String, String> params, String secret)
			throws UnsupportedEncodingException {
		StringBuilder signBuilder = new StringBuilder();
		for (String seg : segs) {
			String param = params.get(seg);
			// A missing parameter contributes nothing, so absent and empty values sign the same;
			// segs {a,b} with only b=2 gives "2@secret".
			if (param == null)
				param = "";
			signBuilder.append(param);
		}
		signBuilder.append("@").append(secret);
		return DeviceUtils.md5Hex(signBuilder.toString().getBytes("utf-8"))
				.toUpperCase();
	}

}
