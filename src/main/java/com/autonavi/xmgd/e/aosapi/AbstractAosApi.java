/*
 * Gives every AosApi operation except checkUserExists an empty default body, so a concrete backend
 * overrides only the calls it actually serves. Callers reach these methods through the AosApi<T>
 * type. An operation that is not overridden returns at once and never calls its ResultCallback or
 * ListCallback, so code waiting on a callback for such a call is never notified. Because
 * checkUserExists has no body here, the class stays abstract and each subclass must provide it.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * T is the result type passed to every callback; the subclass fixes it and it carries into each
 * AosApi signature.
 */
public abstract class AbstractAosApi<T> implements AosApi<T> {

	/**
	 * Does nothing by default: no request is sent and rc is never invoked, the same as every other
	 * method below.
	 */
	@Override
	public void getSmsCode(String phoneNumber, ResultCallback<T> rc) {
	}

	@Override
	public void uploadRoute(PoiInfo from, List<PoiInfo> path, PoiInfo to,
			ResultCallback<T> rc) {
	}

	/**
	 * Favourite sync reports through a ListCallback rather than a ResultCallback; this default
	 * never calls it either.
	 */
	@Override
	public void syncFavoriteAddresses(String data, String token,
			ListCallback<T> lc) {
	}

	@Override
	public void register(String phone, String password, String authCode,
			ResultCallback<T> rc) {
	}

	@Override
	public void dimLogin(String sessionId, ResultCallback<T> rc) {
	}

	@Override
	public void login(String phone, String password, String recover,
			String token, ResultCallback<T> rc) {
	}

	@Override
	public void submitForm(String deviceId, Map<String, String> formData,
			ResultCallback<T> rc) {

	}

	/**
	 * Empty by default, so no pending request is cancelled unless a subclass overrides this.
	 */
	@Override
	public void cancelRequests(ResultCallback<T> rc) {

	}

	@Override
	public void release() {
	}

	@Override
	public void init(ResultCallback<T> rc) {
	}



	@Override
	public void requestSmsCode(String phone, String genCodeStr,
			ResultCallback<T> rc) {
		
	}

	@Override
	public void forgetPassword(String phone, String password,
			String authCode, ResultCallback<T> rc) {
		
	}

	@Override
	public void logout(String sessionId, ResultCallback<T> rc) {
	
	}

	@Override
	public void browseHistory(String pageIndex, ResultCallback<T> rc) {
	
	}

	@Override
	public void companionDimLogin(String sessionId, String from,
			ResultCallback<T> rc) {
	
	}

	@Override
	public void syncFavoriteHistory(String json, String clientDimf,
			ListCallback<T> lc) {
	}

	@Override
	public void getCarLocation(ResultCallback<T> rc) {
		
	}
	
	@Override
	public void loadConfig() {
	}

	@Override
	public void uploadAimPoi(PoiInfo startPoint, List<PoiInfo> poiwaypoints, PoiInfo poiendpoint,
			ResultCallback<T> rc) {
	}

	@Override
	public void uploadAvatar(ResultCallback<T> rc) {
	}

	@Override
	public void queryTarget(String code, ResultCallback<T> rc) {
	}

	@Override
	public void syncFavorites(String data, String token, ListCallback<T> lc) {
	}

	@Override
	public void noOpFetch(String url, ResultCallback<T> rc) {
	}

	@Override
	public void fetchQrcodeInfo(String qrcodeId, ResultCallback<T> rc) {
	}

	@Override
	public void verifyMobileCode(String mobile, String code, String reqType, String ukey,
			ResultCallback<T> rc) {
	}

	@Override
	public void fetchWeatherForecast(String url, Map<String, String> params, ResultCallback<T> rc) {
	}

	@Override
	public void noOpRequest(String url, String tag, String grade, ResultCallback<T> rc) {
	}

	@Override
	public void fetchUserInfo(ResultCallback<T> rc) {
	}

	@Override
	public void fetchByUrl(String url, ResultCallback<T> rc) {
	}

	@Override
	public void fetchCarLocation(ResultCallback<T> rc) {
	}

}
