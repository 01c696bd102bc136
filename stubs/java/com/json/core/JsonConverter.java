package com.json.core;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON helper library's converter: toJson writes an object as JSON with Gson.
 */
public class JsonConverter {
	private final Gson gson = new Gson();

	public String toJson(Object value) {
		return gson.toJson(value);
	}
}
