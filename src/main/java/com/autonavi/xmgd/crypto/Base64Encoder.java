/*
 * Encodes a byte array as Base64 text using the standard alphabet. Each whole three-byte group
 * becomes four characters, and a trailing one or two bytes is padded with "=" characters. After
 * every fifteen groups (sixty characters) a single space is appended instead of a newline.
 */
package com.autonavi.xmgd.crypto;

public class Base64Encoder {

	/* * 这里的字符位置是规定好的 */
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte[] b) {
		int lineClaState = 0; // 行输出标识
		int os = 0; /* * 当前3字节组的起始位置 */
		int bit24 = 0; /* * 一组里的所有24位 */
		int dof = 0; /* * 从高位起正在处理的6位 */
		// For example, a length of 7 gives 4, so groups start at 0 and 3 and the loop leaves os at
		// 6 with one byte remaining.
		int ovr = b.length + 0 - 3; /* * 完整3字节组起始位置的上限 */
		StringBuffer r = new StringBuffer(b.length * 3 / 2); /* * 输出结果集大小 */
		for (os = 0; os <= ovr; os += 3) { // 按3字节分组处理
			bit24 = ((b[os + 0] & 0x0ff) << 16)
					| ((b[os + 1] & 0x0ff) << 8)
					| (b[os + 2] & 0x0ff);
			dof = (bit24 >> 18) & 0x3f;
			r.append(ALPHABET[dof]);
			dof = (bit24 >> 12) & 0x3f;
			r.append(ALPHABET[dof]);
			dof = (bit24 >> 6) & 0x3f;
			r.append(ALPHABET[dof]); 
			dof = (bit24) & 0x3f; 
			r.append(ALPHABET[dof]); 
			lineClaState++;// Character count increment,for sub line break 
			if (lineClaState >= 15) {
				lineClaState = 0;
				r.append(" ");
			}
		}
		// Length 8 ends the loop at os 6, so two bytes remain and give three characters plus "=".
		// Empty input leaves os at 0, which matches neither branch, so the result is an empty
		// string.
		if (os == 0 + b.length - 2) { // 剩余2个字节
			bit24 = ((b[os + 0] & 0x0ff) << 16) | ((b[os + 1] & 0x0ff) << 8);
			dof = ((bit24 >> 18) & 0x3f);
			r.append(ALPHABET[dof]);
			dof = ((bit24 >> 12) & 0x3f);
			r.append(ALPHABET[dof]);
			dof = ((bit24 >> 6) & 0x3f);
			r.append(ALPHABET[dof]);
			r.append("=");
		} else if (os == 0 + b.length - 1) { // 剩余1个字节
			bit24 = ((b[os + 0] & 0x0ff) << 16);
			dof = ((bit24 >> 18) & 0x3f);
			r.append(ALPHABET[dof]);
			dof = ((bit24 >> 12) & 0x3f);
			r.append(ALPHABET[dof]);
			r.append("==");
		}
		return r.toString();
	}
}
