/*
 * Ends a weather request made by the home page. Each outcome shows a toast, then displays the
 * weather stamped with the city name the activity currently holds.
 */
package com.autonavi.xmgd.phoneacompany;

import com.google.gson.Gson;
import com.autonavi.xmgd.dto.aos.WeatherInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

/**
 * Shows weather results on the home page; on failure it falls back to the weather last stored by
 * onResult.
 */
class WeatherCallback implements ResultCallback<WeatherInfo> {

	final HomePageActivity activity;

	WeatherCallback(HomePageActivity parent) {
		activity = parent;
	}

	@Override
	public void onError(int code, String error) {
		Logger.logDebugWithTag(
				"[HomePageActivity] requestWeatherAos onFailure code = {?}, msg = {?}",
				code, error);
		// Code -1 gets the network toast; any other code gets the generic request error.
		if (code == -1)
			activity.showToastRes(R.string.toast_weather_network_err);
		else {
			activity.showToastRes(R.string.toast_weather_request_err);
		}
		WeatherInfo weatherInfo = activity.userStore.getWeatherInfo();

		// The cached value is turned into JSON with Gson only when logging is on; otherwise that
		// step is skipped.
		if (Logger.isEnabled()) {
			Gson gson = new Gson();
			Logger.logDebugWithTag("[HomePageActivity] requestWeatherAos : {?} ",
					(weatherInfo == null ? " is null" : gson
							.toJson(weatherInfo)));
		}
		// With nothing cached, the city view shows just the city name and a failure toast follows.
		if (weatherInfo == null) {
			activity.cityView.setText(activity.getCity());
			activity
					.showToastRes(com.autonavi.xmgd.navigator.android.hondadacompanion.R.string.toast_weather_failure_err);
			return;
		} else {
			weatherInfo.setCity(activity.getCity());
			activity.showWeather(weatherInfo);
		}
	}

	@Override
	public void onResult(WeatherInfo result) {
		Logger.logDebugWithTag(
				"[HomePageActivity] requestWeatherAos  onSuccess result = {?} ",
				result);
		activity.showToastRes(R.string.toast_weather_success);
		// The city is set before saving, so the cached copy a later failure falls back to already
		// carries a city name.
		result.setCity(activity.getCity());
		activity.userStore.setWeatherInfo(result);
		activity.showWeather(result);
	}
}
