package com.umeng.message.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Umeng push SDK's message type (obfuscated name com.umeng.message.a.a).
 * A message is the JSON object carried in the "body" extra that UmengBaseIntentService receives:
 * <pre>
 * {"display_type": "custom",              -> d  ("custom" or "notification"; default "custom")
 *  "title":        "...",                 -> g  (default "")
 *  "custom":       "{...}" or {...},      -> n  (the app's own payload, as a JSON string; default "")
 *  "extra":        {"key": "value", ...}} -> u  (default empty map)
 * </pre>
 */
public class a {
	public static final String DISPLAY_CUSTOM = "custom";
	public static final String DISPLAY_NOTIFICATION = "notification";

	/** display type */
	public String d;
	/** title */
	public String g;
	/** custom payload */
	public String n;
	/** extra key/value pairs */
	public Map<String, String> u = new HashMap<String, String>();

	public a(JSONObject json) throws JSONException {
		d = json.optString("display_type", DISPLAY_CUSTOM);
		g = json.optString("title");
		n = json.optString("custom");
		JSONObject extra = json.optJSONObject("extra");
		if (extra != null) {
			for (Iterator<String> keys = extra.keys(); keys.hasNext();) {
				String key = keys.next();
				u.put(key, extra.getString(key));
			}
		}
	}
}
