package com.autonavi.xmgd.misc;

/**
 * Every back-end address the app uses, built from one base address (scheme, host and port, no
 * trailing slash). The default base is this machine; {@link #setBaseUrl(String)} points the app at
 * another server (tests use it for the in-process server's port) and re-derives every URL.
 *
 * Paths under the base ("ck" = the request sends the session cookie):
 * <pre>
 * AOS calls (AosVolleyClient; params packed into the signed, XXTEA-encrypted "in" with ent=2, keyt=4;
 * envelope {result, code, message}):
 *   configUrl          POST form  /ws/app/config          loadConfig
 *   aimPoiUrl          GET  ck    /ws/car/aimpoi          uploadAimPoi (send to car)
 *   carLocationUrl     GET  ck    /ws/car/position        fetchCarLocation (find car)
 *   targetUrl          POST form  /ws/car/qrlogin         queryTarget (QR-code login of the car)
 *   qrcodeUrl          POST form  /ws/qrcode/info         fetchQrcodeInfo
 *   mobileVerifyUrl    POST form  /ws/user/login          verifyMobileCode (answers Set-Cookie)
 *   cookieUrl          = mobileVerifyUrl (the response whose Set-Cookie is stored)
 *   userInfoUrl        GET  ck    /ws/user/info           fetchUserInfo (user info)
 *   avatarUrl          POST multipart ck /ws/user/avatar  uploadAvatar
 *   favoritesUrl       GET  ck    /ws/favorites/fetch     fetchFavorites
 *   favoritesUploadUrl POST form ck /ws/favorites/upload  uploadFavorites
 *   WEATHER_URL        GET        /ws/weather             fetchWeatherForecast
 * DEFAULT calls (DefaultVolleyClient; plain parameters; envelope {resp_code, resp_msg, resp_data}):
 *   smsCodeUrl         GET        /uc_web/oauth/authorize?response_type=sms_code  (&amp;phone_no=)
 *   userCloudDataUrl   POST gzip  /anav_web/event/userCloudData?device=2&amp;token= (+ token)
 * NGI calls (NgiVolleyClient; params packed into "in" as above, sent in the query string;
 * envelope {result, code, description}):
 *   ngiLogoutUrl         POST ck  /ngi/user/logout         logout
 *   ngiCheckUserUrl      GET      /ngi/user/check          checkUserExists -> raw {"code":int}
 *   ngiSmsCodeUrl        POST     /ngi/user/smscode        requestSmsCode
 *   ngiRegisterUrl       POST     /ngi/user/register       register
 *   ngiPasswordUrl       POST     /ngi/user/password       forgetPassword
 *   ngiPoiUploadUrl      POST form ck /ngi/archive/upload  syncFavoriteAddresses -> {"archive":{"auth"}}
 *   ngiPoiDownloadUrl    GET  ck  /ngi/archive/download    sendSyncRequest -> {"archive":{"auth","itemList"}}
 * Pages:
 *   termsUrl           GET        /terms/userterms.do     ShowProtocolActivity
 * </pre>
 */
public class ApiConfig {

	/** This machine; the stand-in server listens on port 18080 by default. */
	public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080";

	private static String baseUrl;

	public static String configUrl;
	public static String aimPoiUrl;
	public static String carLocationUrl;
	public static String targetUrl;
	public static String qrcodeUrl;
	public static String mobileVerifyUrl;
	public static String cookieUrl;
	public static String userInfoUrl;
	public static String avatarUrl;
	public static String favoritesUrl;
	public static String favoritesUploadUrl;
	public static String WEATHER_URL;

	public static String smsCodeUrl;
	public static String userCloudDataUrl;

	public static String ngiLogoutUrl;
	public static String ngiCheckUserUrl;
	public static String ngiSmsCodeUrl;
	public static String ngiRegisterUrl;
	public static String ngiPasswordUrl;
	public static String ngiPoiUploadUrl;
	public static String ngiPoiDownloadUrl;

	public static String termsUrl;

	static {
		setBaseUrl(DEFAULT_BASE_URL);
	}

	/**
	 * Sets the base address (e.g. "http://127.0.0.1:18080") and re-derives every URL from it.
	 */
	public static synchronized void setBaseUrl(String base) {
		baseUrl = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;

		configUrl = baseUrl + "/ws/app/config";
		aimPoiUrl = baseUrl + "/ws/car/aimpoi";
		carLocationUrl = baseUrl + "/ws/car/position";
		targetUrl = baseUrl + "/ws/car/qrlogin";
		qrcodeUrl = baseUrl + "/ws/qrcode/info";
		mobileVerifyUrl = baseUrl + "/ws/user/login";
		cookieUrl = mobileVerifyUrl;
		userInfoUrl = baseUrl + "/ws/user/info";
		avatarUrl = baseUrl + "/ws/user/avatar";
		favoritesUrl = baseUrl + "/ws/favorites/fetch";
		favoritesUploadUrl = baseUrl + "/ws/favorites/upload";
		WEATHER_URL = baseUrl + "/ws/weather";

		smsCodeUrl = baseUrl + "/uc_web/oauth/authorize?response_type=sms_code";
		userCloudDataUrl = baseUrl + "/anav_web/event/userCloudData?device=2&token=";

		ngiLogoutUrl = baseUrl + "/ngi/user/logout";
		ngiCheckUserUrl = baseUrl + "/ngi/user/check";
		ngiSmsCodeUrl = baseUrl + "/ngi/user/smscode";
		ngiRegisterUrl = baseUrl + "/ngi/user/register";
		ngiPasswordUrl = baseUrl + "/ngi/user/password";
		ngiPoiUploadUrl = baseUrl + "/ngi/archive/upload";
		ngiPoiDownloadUrl = baseUrl + "/ngi/archive/download";

		termsUrl = baseUrl + "/terms/userterms.do";
	}
}
