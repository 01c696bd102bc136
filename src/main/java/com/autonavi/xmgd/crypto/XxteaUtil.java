/*
 * Encrypts strings with the XXTEA block cipher and returns Base64 without line wraps.
 * encryptWithKey pads the message bytes. encryptBytes then packs the data and key into
 * little-endian 32-bit words, btea enciphers the data words in place, and intsToBytes unpacks them
 * back into bytes.
 */
package com.autonavi.xmgd.crypto;

import android.util.Base64;

public class XxteaUtil {

	public static String encrypt(String message) {
		return encryptWithKey(message, "PLACEHOLDER_XXTEA_KEY");
	}

	public static String encryptWithKey(String message, String key) {
		byte[] encryptBytes = null;
		byte[] messageBytes = message.getBytes();
		// The padding is one zero byte followed by padLen bytes each equal to padLen, which makes
		// the length a multiple of 4. A 5-byte message gives rem 2 and padLen 2, so the buffer is
		// the message, 0, 2, 2. A 3-byte message gives rem 0 and padLen 4.
		int rem = (1 + messageBytes.length) % 4;
		int padLen = 4 - rem;
		byte[] tmpBytes = new byte[1 + messageBytes.length + padLen];
		System.arraycopy(messageBytes, 0, tmpBytes, 0, messageBytes.length);
		for (int i = 0; i < padLen; i++) {
			tmpBytes[i + messageBytes.length + 1] = (byte) padLen;
		}
		encryptBytes = encryptBytes(tmpBytes, key.getBytes());
		return Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
	}
	
    public static byte[] encryptBytes(byte[] dataBytes, byte[] keyBytes) {
        // An empty array is returned as-is, without Base64 or cipher work.
        if (dataBytes.length == 0) {
            return dataBytes;
        }
        return intsToBytes(btea(bytesToInts(dataBytes), bytesToInts(keyBytes)), false);
    }

    /**
     * Each int yields four bytes, least significant first. With includeLength, the last word is
     * read as a byte count, and null is returned if that count exceeds the bytes available;
     * encryptBytes passes false.
     */
    private static byte[] intsToBytes(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            if (m > n) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
        }
        return result;
    }

    private static int[] bytesToInts(byte[] data) {
        // Words are pre-filled with the byte value n repeated, and each data byte then overwrites
        // its slot. A 10-byte key gives n 2 and three words, and the last word ends with two bytes
        // of value 2.
        int n = 4 - (data.length % 4);
        int len = (data.length & 3) == 0 ? (data.length >>> 2)
                : ((data.length >>> 2) + 1);
        int fillValue = (n << 24) + (n << 16) + (n << 8) + n;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            result[i] = fillValue;
        }

        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] &= ~(0xff << ((i & 3) << 3));
            result[i >>> 2] |= ((int) data[i] & 0xff) << ((i & 3) << 3);
        }

        return result;
    }

    public static int[] btea(int[] v, int[] k) {
        int n = v.length - 1;
        // Fewer than two words pass through unchanged. An empty message pads to a single word, so
        // it comes back unencrypted.
        if (n < 1) {
            return v;
        }

        // A key shorter than four words is zero-extended so that k[p & 3 ^ e] stays in bounds.
        // Only indices 0 to 3 are ever read.
        if (k.length < 4) {
            final int[] key = new int[4];
            System.arraycopy(k, 0, key, 0, k.length);
            k = key;
        }
        int z = v[n], y = v[0], sum = 0, p;
        // The round count drops as the data grows; for two words, n is 1 and q is 6 + 26 = 32.
        final int q = 6+52/(n+1);
        for (int i = q; i > 0; --i) {
            sum += 0x9E3779B9;
            final int e = (sum >>> 2) & 3;
            // Each word is mixed with z, its already-updated predecessor, and y, its successor.
            // The last word wraps around to use v[0] as its successor.
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                final int MZ = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
                final int MY = (sum ^ y) + (k[p & 3 ^ e] ^ z);
                z = v[p] += MZ ^ MY;
            }
            y = v[0];
            final int MZ = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
            final int MY = (sum ^ y) + (k[p & 3 ^ e] ^ z);
            z = v[n] += MZ ^ MY;
        }
        return v;
    }
}
