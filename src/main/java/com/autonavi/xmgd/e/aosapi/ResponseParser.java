package com.autonavi.xmgd.e.aosapi;

import org.json.JSONException;

/**
 * Interface for a custom response parser that can convert a string response into
 * an object type for use in Volley requests.
 */
public interface ResponseParser<T> {
	/**
	 * A thrown JSONException is reported by ParsedResponseListener as -901.
	 */
	T parse(String string) throws JSONException;
}
