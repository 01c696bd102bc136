/*
 * Computes the SHA-1 digest of a string's default-charset bytes and renders it as lowercase hex.
 */
package com.autonavi.xmgd.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {

	public static String sha1Hex(String string) {
		// If the SHA1 algorithm is unavailable, the input string itself is returned unchanged.
		String sha1Hex = string;
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA1");
			digester.update(string.getBytes());
			sha1Hex = toHex(digester.digest());
		} catch (NoSuchAlgorithmException e) {
			// do nothing
		}
		return sha1Hex;
	}

	private static String toHex(byte[] bs) {
		StringBuffer sha1Hex = new StringBuffer(2 * bs.length);
		for (int i = 0; i < bs.length; i++) {
			// The high nibble comes first, so the byte 0x0a becomes "0a".
			sha1Hex.append(Character.forDigit((bs[i] & 0xf0) >> 4, 16));
			sha1Hex.append(Character.forDigit(bs[i] & 0x0f, 16));
		}
		return sha1Hex.toString();
	}
}
