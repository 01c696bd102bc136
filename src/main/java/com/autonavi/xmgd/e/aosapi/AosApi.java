/*
 * Declares the asynchronous operations a backend client offers: account calls (login, logout,
 * registration, SMS codes, password reset), favourite and history sync, route and POI upload, car
 * location, weather, QR-code and generic URL fetches. Each request method returns void and reports
 * its outcome later through a callback typed by T. Single results go to a ResultCallback, and the
 * three sync calls use a ListCallback. init, loadConfig and release carry no request parameters,
 * and cancelRequests takes a ResultCallback.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import java.util.List;
import java.util.Map;

public interface AosApi<T> {
	void dimLogin(String sessionId, ResultCallback<T> rc);

	void companionDimLogin(String phone, String sessionId, ResultCallback<T> rc);

	void login(String phone, String password, String recover, String julianDate,
			ResultCallback<T> rc);

	void logout(String sessionId, ResultCallback<T> rc);

	/**
	 * checkUserExists is the only operation AbstractAosApi leaves without a default body, so every
	 * implementation must define it.
	 */
	void checkUserExists(String phone, ResultCallback<T> rc);

	void syncFavoriteAddresses(String data, String token,
			ListCallback<T> lc);

	void syncFavoriteHistory(String oprDatas, String needDown, ListCallback<T> lc);

	void uploadRoute(PoiInfo from, List<PoiInfo> path, PoiInfo to,
			ResultCallback<T> rc);

	void getSmsCode(String phoneNumber, ResultCallback<T> rc);

	void requestSmsCode(String phone, String genCodeStr, ResultCallback<T> rc);

	void register(String phone, String password, String authCode,
			ResultCallback<T> rc);

	void forgetPassword(String phone, String newPassword, String authCode,
			ResultCallback<T> rc);

	void browseHistory(String pageNo, ResultCallback<T> rc);

	void getCarLocation(ResultCallback<T> rc);
	
	void submitForm(String url, Map<String, String> params,
			ResultCallback<T> rc);

	void cancelRequests(ResultCallback<T> rc);

	void init(ResultCallback<T> rc);

	void release();

	void loadConfig();

	void uploadAimPoi(PoiInfo startPoint, List<PoiInfo> poiwaypoints, PoiInfo poiendpoint,
			ResultCallback<T> rc);

	void uploadAvatar(ResultCallback<T> rc);

	void queryTarget(String code, ResultCallback<T> rc);

	void syncFavorites(String data, String token, ListCallback<T> lc);

	void noOpFetch(String url, ResultCallback<T> rc);

	void fetchQrcodeInfo(String qrcodeId, ResultCallback<T> rc);

	void verifyMobileCode(String mobile, String code, String reqType, String ukey,
			ResultCallback<T> rc);

	void fetchWeatherForecast(String url, Map<String, String> params, ResultCallback<T> rc);

	void noOpRequest(String url, String tag, String grade, ResultCallback<T> rc);

	void fetchUserInfo(ResultCallback<T> rc);

	void fetchByUrl(String url, ResultCallback<T> rc);

	void fetchCarLocation(ResultCallback<T> rc);
}
