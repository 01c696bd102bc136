/*
 * Converts a weather response into client.responseClass. WeatherUtils.parseWeather reshapes the
 * raw body into a JSONObject, which is serialized and read back by Gson.
 */
package com.autonavi.xmgd.e.aosapi;

import android.os.Environment;

import com.google.gson.Gson;
import com.autonavi.xmgd.error.AppException;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.WeatherUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得天气信息的解析类
 */
class WeatherParser implements ResponseParser {
	final AosVolleyClient client;

	WeatherParser(AosVolleyClient client) {
		this.client = client;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(String str) throws JSONException {
		// write to log file
		if (Logger.isEnabled()) {
			// When logging is enabled, the raw body is also written to a log file under external
			// storage before any parsing.
			File mLogDir = Environment.getExternalStorageDirectory();
			DeviceUtils.writeLogFile("AosWeather", str, mLogDir.getAbsolutePath());
		}
		// If parseWeather throws AppException, this empty object remains and Gson builds the
		// result from "{}".
		JSONObject weatherInfoJsonObject = new JSONObject();
		try {
			weatherInfoJsonObject = WeatherUtils.parseWeather(str);
		} catch (AppException e) {
			e.printStackTrace();
		}
		String weatherInfoJsonString = weatherInfoJsonObject.toString();
		Logger.logDebugWithTag("requestWeather weatherInfoJsonObject info : {?}",
				weatherInfoJsonObject.toString());
		return new Gson().fromJson(weatherInfoJsonString,
				client.responseClass);
	}
}
