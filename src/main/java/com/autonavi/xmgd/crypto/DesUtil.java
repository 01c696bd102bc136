/*
 * Encrypts a string with Triple DES in CBC mode with PKCS5 padding, using a fixed key and
 * initialization vector, and returns the ciphertext as Base64 via Base64Encoder. A failure during
 * key setup or encryption gives null instead of an exception.
 */
package com.autonavi.xmgd.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

	public static String encrypt(String message) {
		byte[] encryptBytes = null;
		try {
			String key = "PLACEHOLDER_DES_KEY_24_B";
			String iv = "01234567";
			DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
			SecretKey secretKey = SecretKeyFactory.getInstance("desede")
					.generateSecret(spec);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
			// The message is encoded as UTF-8, while the key and IV bytes above use the platform
			// default charset.
			byte[] plainTextBytes = message.getBytes("utf-8");
			encryptBytes = cipher.doFinal(plainTextBytes);
		} catch (Exception e) {
			// A null message also ends here, because getBytes throws NullPointerException inside
			// the try.
			return null;
		}
		return Base64Encoder.encode(encryptBytes);
	}
}
