/*
 * Joins map entries as key=value pairs separated by &, in the map's iteration order, without URL
 * encoding; {a=1, b=2} gives "a=1&b=2", and null or empty input gives an empty string.
 */
package com.autonavi.xmgd.util;

import java.util.Map;
import java.util.Set;

public class QueryStringBuilder {
	public static String buildQueryString(Map<String, String> param) {
		if (param == null || param.isEmpty()) {
			return "";
		}
		Set<String> keys = param.keySet();
		StringBuffer sb = new StringBuffer();
		for (String key : keys) {
			sb.append(key).append("=").append(param.get(key)).append("&");
		}
		// 因为最后一个字符是&，需要去掉
		return sb.toString().substring(0, sb.length() - 1);
	}
}
