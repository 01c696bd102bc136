/*
 * Flattens a weather JSON response into one small JSONObject. parseWeather reads the first element
 * of the "data" array and passes it to three helpers. They copy a car-wash index description, the
 * temperatures and the live conditions, while parseWeather copies the forecast date itself. Each
 * helper skips its section when the key is absent.
 */
package com.autonavi.xmgd.util;

import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.error.AppException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherUtils {
	/**
	 * Throws AppException when "data" is missing. An empty "data" array yields an empty object,
	 * and malformed JSON throws JSONException.
	 */
	public static JSONObject parseWeather(final String refData)
			throws AppException, JSONException {
		WeatherInfo myWeather = new WeatherInfo();
		JSONObject retData = new JSONObject();

		JSONObject obj = new JSONObject(refData);

		if (!obj.has("data")) {
			throw new AppException("weather response root is null !");
		}
		JSONArray weatherArray = obj.getJSONArray("data");

		if (weatherArray.length() > 0) {
			JSONObject weatherObj = weatherArray.getJSONObject(0);
			retData.put("forecast_date", weatherObj.getString("forecast_date"));

			parseIndex(retData, weatherObj);

			parseForecast(retData, weatherObj);

			parseLive(retData, weatherObj);
		}

		return retData;
	}

	private static void parseIndex(JSONObject retData, JSONObject weatherObj)
			throws JSONException {
		if (weatherObj.has("index")) {
			JSONArray indexArray = weatherObj.getJSONArray("index");
			for (int i = 0; i < indexArray.length(); i++) {
				JSONObject myIndexObj = indexArray.getJSONObject(i);

				// Only the first entry with this name is copied.
				if ("洗车指数".equals(myIndexObj.getString("name"))) {
					retData.put("desc", myIndexObj.getString("desc"));
					break;
				}

			}
		}
	}

	/**
	 * Takes max_temp from daynight "0" entries and min_temp from "1" entries, stopping once both
	 * are set: for entries 0, 1, 0, the third is never read.
	 */
	private static void parseForecast(JSONObject retData, JSONObject weatherObj)
			throws JSONException {
		if (weatherObj.has("forecast_data")) {
			JSONArray forecastArray = weatherObj.getJSONArray("forecast_data");
			String daynight;
			for (int j = 0; j < forecastArray.length(); j++) {
				JSONObject forecastObj = forecastArray.getJSONObject(j);
				daynight = forecastObj.getString("daynight");
				if (daynight.equals("0")) {
					retData.put("max_temp", forecastObj.getString("max_temp"));
				} else if (daynight.equals("1")) {
					retData.put("min_temp", forecastObj.getString("min_temp"));
				}
				if ((retData.opt("max_temp") != null)
						&& (retData.opt("min_temp") != null)) {
					break;
				}

			}
		}
	}

	private static void parseLive(JSONObject retData, JSONObject weatherObj)
			throws JSONException {
		if (weatherObj.has("live")) {
			JSONObject weatherLive = weatherObj.getJSONObject("live");
			retData.put("weather_name", weatherLive.getString("weather_name"));
			retData.put("weather_code", weatherLive.getString("weather_code"));
			retData.put("temperature", weatherLive.getString("temperature"));
		}
	}
}
