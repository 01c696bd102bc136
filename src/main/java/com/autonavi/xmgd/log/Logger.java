/*
 * Writes Android log messages only after setEnabled(true), since the flag starts false. Each "{?}"
 * placeholder is replaced in order by the matching parameter. The WithTag and Value variants pass
 * a fixed tag to the same two methods.
 */
package com.autonavi.xmgd.log;

import android.util.Log;

/**
 * 日志管理类
 */
public class Logger {
	
	private static boolean enabled = false;

	public static void logError(String tag, String msg, Throwable t, Object... params) {
		if (enabled) {
			if (t != null) {
				// A given throwable's message is logged as its own error line before the formatted
				// message, which also carries the stack trace.
				Log.e(tag, "errorMessage :" + t.getMessage());
			}
			Log.e(tag, formatMessage(msg, params), t);
		}
	}

	public static void logDebug(String tag, String msg, Object... params) {
		if (enabled) {
			Log.d(tag, formatMessage(msg, params));
		}
	}

	public static void logErrorWithTag(String msg, Throwable t, Object... params) {
		logError("tag_ngi", msg, t, params);
	}

	public static void logDebugWithTag(String msg, Object... params) {
		logDebug("tag_ngi", msg, params);
	}

	public static void logDebugValue(String msg, Object... params) {
		logDebugWithTag(msg, params);
	}
	
	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}
	
	private static String formatMessage(String formatter, Object... params) {
		StringBuffer sb = new StringBuffer();
		String format = null;
		if (formatter != null) {
			if (params != null) {
				// With "a{?}b{?}" and params 1 and 2, split gives ["a","b"] because trailing empty
				// strings are dropped, so the result is "a1b2". Extra params are ignored,
				// placeholders without a param are removed, and a null formatter returns null.
				String[] splits = formatter.split("\\{\\?\\}");
				int len = Math.min(splits.length, params.length);
				int i = 0;
				for (; i < len; i++) {
					sb.append(splits[i]).append(params[i]);
				}
				len = splits.length;
				for (; i < len; i++) {
					sb.append(splits[i]);
				}
				format = sb.toString();
			} else {
				format = formatter;
			}
		}
		return format;
	}
}
