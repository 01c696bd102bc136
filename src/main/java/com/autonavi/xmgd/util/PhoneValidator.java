/*
 * Checks for eleven digits: 1, then 3, 5, 7 or 8, then nine more.
 */
package com.autonavi.xmgd.util;

public class PhoneValidator {

	public static boolean isPhoneNumber(String val) {
		return val.matches("^1[3578]\\d{9}$");
	}
}
