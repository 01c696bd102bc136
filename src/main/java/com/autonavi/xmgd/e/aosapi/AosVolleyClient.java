/*
 * Client for the AOS web API that turns each call into a Volley request. Most calls start from
 * commonParams and add their own keys. They pick a fields array of keys for signing, then pass
 * everything to getWithParams, postForm or postMultipart together with a callback and a parser
 * that turns the reply into T. The GET path and fetchFavorites sign and encrypt the parameters
 * with buildSignedParams, so only in, ent and keyt appear on the URL. Every request built here has
 * caching off and goes onto the queue taken in the constructor. Favorite sync chooses between
 * upload and download depending on whether any data is given.
 */
package com.autonavi.xmgd.e.aosapi;

import android.content.Context;

import com.google.gson.Gson;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.crypto.SignUtil;
import com.autonavi.xmgd.crypto.XxteaUtil;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.dto.aos.UserInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;
import com.autonavi.xmgd.util.CacheFiles;
import com.autonavi.xmgd.util.DeviceUtils;
import com.autonavi.xmgd.util.MapServiceHelper;
import com.autonavi.xmgd.util.QueryStringBuilder;
import com.ta.utdid2.device.UTDevice;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AosVolleyClient<T> extends AbstractAosApi<T> {
    Gson jsonParser;
    Context context;
    Class<T> responseClass;
    private String tag;
    /**
     * -- request extra parameters...
     */
    private Map<String, Object> extraParams = null;
    /**
     * Used only by buildAimPoiJson for the message time, which is rendered in the device's default
     * time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Taken from VolleyQueueHolder in the constructor; every request this client builds is added
     * to it.
     */
    private RequestQueue requestQueue;

    /**
     * Captures the request queue, a Gson instance, the context used for device ids and
     * preferences, and the class of T. The log tag is set to the simple class name.
     */
    AosVolleyClient(Context context, Class<T> responseClass) {
        this.requestQueue = VolleyQueueHolder.getQueue();
        this.jsonParser = new Gson();
        this.context = context;
        tag = getClass().getSimpleName();
        this.responseClass = responseClass;
    }

    /**
     * build aim poi message;
     * 
     * @param startPoint
     * @param poiwaypoints
     * @param poiendpoint
     * @return json string
     */
    private String buildAimPoiJson(PoiInfo startPoint, List<PoiInfo> poiwaypoints, PoiInfo poiendpoint) {
        // The result has the shape
        // {"data":{"startpoint":{..},"poiendpoint":{..},"poiwaypoints":[..]},"sourceid":"Mob001","type":"aimpoi","time":".."}.
        // A null start or end point, or a null or empty waypoint list, is left out of data rather
        // than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataObject = new JSONObject();
            if (startPoint != null) {
                dataObject.put("startpoint", toPoiJson(startPoint));
            }
            if (poiendpoint != null) {
                dataObject.put("poiendpoint", toPoiJson(poiendpoint));
            }
            if (poiwaypoints != null && poiwaypoints.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                // Waypoints keep their list order, each converted through toPoiJson.
                for (int i = 0; i < poiwaypoints.size(); i++) {
                    jsonArray.put(toPoiJson(poiwaypoints.get(i)));
                }
                dataObject.put("poiwaypoints", jsonArray);
            }
            jsonObject.put("data", dataObject);
            jsonObject.put("sourceid", "Mob001");
            jsonObject.put("type", "aimpoi");
            jsonObject.put("time", dateFormat.format(new Date()));

        } catch (JSONException e) {
            // After a JSONException the method still returns, with only the keys that were put
            // before the failure.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * -- convert a PoiInfo object to a json object.
     * 
     * @param item
     * @return
     * @throws JSONException
     */
    private JSONObject toPoiJson(PoiInfo item) throws JSONException {
        JSONObject itemObject = new JSONObject();
        itemObject.put("name", item.getName());

        // getX feeds lon and getY feeds lat; for example, an x of 116397128 becomes lon
        // 116.397128.
        double lon = item.getX();
        double lat = item.getY();

        // coordinates are stored multiplied by 1e6
        itemObject.put("lon", lon / 1000000.0d);
        itemObject.put("lat", lat / 1000000.0d);
        return itemObject;
    }

    /**
     * 包含文件上传的请求
     * 
     * @param url
     * @param formParams
     * @param fileParams
     * @param fields
     * @param callback
     * @param parser
     */
    private void postMultipart(String url, Map<String, String> formParams, Map<String, FileParam> fileParams,
            String[] fields, ResultCallback<T> callback, ResponseParser<T> parser) {
        Logger.logDebugWithTag("post : {?}", url);
        // On success the reply goes to a ParsedResponseListener built from the callback and
        // parser. Failures go to a ToastErrorListener built from the callback. File parts and form
        // params travel in the same request.
        ParamsCookieRequest request = new ParamsCookieRequest(this, Request.Method.POST, url,
                new ParsedResponseListener<T>(this, callback, parser), new ToastErrorListener<T>(this, callback),
                fileParams, formParams, fields);
        // With caching off, every call reaches the server instead of reusing a stored Volley
        // response.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * 表单请求
     * 
     * @param url
     * @param params
     * @param fields
     * @param callback
     * @param parser
     * @param useCookie
     */
    private void postForm(String url, Map<String, String> params, String[] fields, ResultCallback<T> callback,
            ResponseParser<T> parser, boolean useCookie) {
        Logger.logDebugWithTag("AosVolleyClient post : {?}", url);

        // The raw params and the fields list are handed to CookieRequest, and useCookie is passed
        // through unchanged.
        CookieRequest request = new CookieRequest(this, Request.Method.POST, url, callback,parser,useCookie, params, fields);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * 通用的参数
     * 
     * @return
     */
    final Map<String, String> commonParams() {
        // A new map on every call, so callers can add or overwrite keys without affecting other
        // requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", "daplusphone");
        // diu, tid and cifa are read from the context on each call; channel, dip, div and dic are
        // fixed values.
        params.put("diu", DeviceUtils.getDeviceId(context));
        params.put("dip", "15040");
        params.put("div", "ANDX010001");
        params.put("dic", "360");
        params.put("tid", UTDevice.getUtdid(context));
        params.put("cifa", MapServiceHelper.getCifa(context).toString());
        return params;
    }

    /**
     * Signs the parameters and packs them, encrypted, into the "in" request parameter.
     * 
     * @param params
     * @param fields
     * @return
     */
    static Map<String, String> buildSignedParams(Map<String, String> params, String[] fields) {
        Map<String, String> requestParams = new HashMap<String, String>();

        String signStr = "";
        try {
            // SignUtil signs the params using the fields list. If encoding fails, the query string
            // ends with a bare sign= and no signature.
            signStr = SignUtil.sign(fields, params);
        } catch (UnsupportedEncodingException e) {
            Logger.logErrorWithTag("get signStr error ", e);
            signStr = "";
        }
        StringBuilder aosParams = new StringBuilder();
        Set<String> keys = params.keySet();
        try {
            // Each key is followed by its URL-encoded value and an ampersand, and a null value
            // becomes nothing after the equals sign. Keys follow the HashMap's iteration order,
            // not the fields order. For example, {channel=daplusphone, mode=2} yields
            // channel=daplusphone&mode=2& in some order, then sign=... last.
            for (String key : keys) {
                String value = params.get(key);
                value = value == null ? "" : URLEncoder.encode(value, "UTF-8");
                aosParams.append(key + "=" + value + "&");
            }
        } catch (UnsupportedEncodingException e) {
        }

        aosParams.append("sign=" + signStr);
        Logger.logDebugWithTag("AosVolleyClient getAOSParams : {?}", aosParams);
        // The whole plain query string, signature included, is encrypted and sent as in; ent and
        // keyt are constant values sent alongside it.
        String base64 = XxteaUtil.encrypt(aosParams.toString());
        requestParams.put("in", base64);
        requestParams.put("ent", "2");
        requestParams.put("keyt", "4");
        Logger.logDebugWithTag("AosVolleyClient in : {?}", base64);

        return requestParams;
    }

    /**
     * get请求
     * 
     * @param url
     * @param params
     * @param fields
     * @param callback
     * @param parser
     * @param useCookie
     */
    private StringRequest getWithParams(String url, Map<String, String> params, String[] fields, ResultCallback<T> callback,
            ResponseParser<T> parser, boolean useCookie) {
        Logger.logDebugWithTag("[AosVolleyClient] get url : {?}", url);

        StringBuilder s = new StringBuilder();
        // Only the three signed entries (in, ent and keyt) reach the URL; the original params
        // travel inside the encrypted in.
        Map<String, String> requestParams = buildSignedParams(params, fields);
        try {
            // in is URL-encoded here before the query string is built. If that encoding throws,
            // the unencoded value stays in the map.
            s.append(URLEncoder.encode(requestParams.get("in"), "UTF-8"));
            requestParams.put("in", s.toString());
        } catch (UnsupportedEncodingException e) {
            Logger.logErrorWithTag("[AosVolleyClient] get URLEncoder error : {?}", e,e.getMessage());
        }
        
        String paramsString = QueryStringBuilder.buildQueryString(requestParams);
        String fullUrl = url;
        // An empty query string leaves the url unchanged; otherwise the query is appended after a
        // question mark.
        if (!paramsString.equals("")) {
            fullUrl = url + "?" + paramsString;
        }

        Logger.logDebugWithTag("[AosVolleyClient] get url = : {?}", fullUrl);
        // The request is returned so that callers can tag it after it is queued, as
        // fetchCarLocation does.
        StringRequest request = new CookieStringRequest<T>(this, Request.Method.GET, fullUrl, callback, parser,useCookie);
        request.setShouldCache(false);
        requestQueue.add(request);
        return request;
    }

    @Override
    public void loadConfig() {
        // Uses RequestParamsBuilder (commonParams plus device_id, pushopen, os and token), and passes
        // no callback, no parser and no cookie.
        String url = ApiConfig.configUrl;
        RequestParamsBuilder builder = new RequestParamsBuilder(this);
        Map<String, String> params = builder.buildParams();
        // As in the other calls, fields lists a subset of the param keys; on the GET path it goes
        // to SignUtil.sign.
        String[] fields = { "channel", "diu" };
        this.postForm(url, params, fields, null,null,false);
    }

    @Override
    public void uploadAimPoi(PoiInfo startPoint, List<PoiInfo> poiwaypoints, PoiInfo poiendpoint, ResultCallback<T> callback) {
        String url = ApiConfig.aimPoiUrl;
        Map<String, String> params = commonParams();
        // The route goes in as a JSON string under message. isReliable and expiration are fixed,
        // and both are among the four fields listed with channel and message.
        String message = buildAimPoiJson(startPoint, poiwaypoints, poiendpoint);
        params.put("message", message);
        params.put("isReliable", "true");
        params.put("expiration", "0");
        String[] fields = { "channel", "message", "isReliable", "expiration" };
        this.getWithParams(url, params, fields, callback, new ResultCodeParser(this),true);
    }

    public void fetchFavorites(ListCallback<T> callback) {
        // The stored user info is read from preferences at call time and handed to the response
        // listener.
        AppPreferences prefs = new AppPreferences(context);
        UserInfo userInfo = prefs.getUserInfo();
        String url = ApiConfig.favoritesUrl;
        Map<String, String> params = commonParams();
        String[] fields = { "channel", "batch_id" };
       
        // This repeats the in encoding and URL assembly from getWithParams, because that method
        // always builds a CookieStringRequest, while this call needs FavoritesFetchRequest and its
        // own listeners.
        StringBuilder s = new StringBuilder();
        Map<String, String> requestParams = buildSignedParams(params, fields);
        try {
            s.append(URLEncoder.encode(requestParams.get("in"), "UTF-8"));
            requestParams.put("in", s.toString());
        } catch (UnsupportedEncodingException e) {
            Logger.logErrorWithTag("[AosVolleyClient] get URLEncoder error : {?}", e,e.getMessage());
        }
        
        String paramsString = QueryStringBuilder.buildQueryString(requestParams);
        String fullUrl = url;
        if (!paramsString.equals("")) {
            fullUrl = url + "?" + paramsString;
        }

        Logger.logDebugWithTag("[AosVolleyClient] get url = : {?}", fullUrl);

        FavoritesFetchRequest fav = new FavoritesFetchRequest(this, Request.Method.GET, fullUrl, new FavDeleteResponseListener(this,callback, userInfo),
                new AosErrorListener(this, callback));

        fav.setShouldCache(false);
        // uploadFavorites uses the same SYNC_REQUEST_TAG, so cancelling by that tag stops either
        // sync step.
        fav.setTag("SYNC_REQUEST_TAG");
        requestQueue.add(fav);
    }

    @Override
    public void uploadAvatar(ResultCallback<T> callback) {
        String url = ApiConfig.avatarUrl;
        Map<String, FileParam> fileParam = new HashMap<String, FileParam>();
        // Only the first cached file is sent, as the avatar part, with .png appended to its name
        // (for example, abc becomes abc.png) and typed image/png. When the cache holds no files,
        // no request is made.
        if (CacheFiles.listCacheFiles().length > 0) {
            File file = CacheFiles.listCacheFiles()[0];
            FileParam fileItem = new FileParam(file.getName() + ".png", file, "image/png");
            fileParam.put("avatar", fileItem);
            String[] fields = { "channel" };
            postMultipart(url, this.commonParams(), fileParam, fields, callback, new UpdateUserParser(this));
        }

    }

    @Override
    public void queryTarget(String code, ResultCallback<T> callback) {
        String url = ApiConfig.targetUrl;
        Map<String, String> params = this.commonParams();
        // code_type, target_type, skip_new and mode are fixed, so only the supplied code varies;
        // skip_new and mode are not among the fields.
        params.put("code_type", "9");
        params.put("target_type", "2");
        params.put("target_value", code);
        params.put("skip_new", "0");
        params.put("mode", "0");
        String[] fields = { "channel", "code_type", "target_type", "target_value" };
        this.postForm(url, params, fields, callback,null,false);
    }

    /**
     * Uploads the given favorites, or fetches them when there is nothing to upload.
     * 
     * @param data
     * @param token
     * @param callback
     */
    @Override
    public void syncFavorites(String data, String token, ListCallback<T> callback) {
        // Blank input and an empty JSON array both count as nothing to upload, so null, "   " and
        // " [] " all lead to a fetch. Any other text, even invalid JSON, goes to uploadFavorites,
        // which reports parse failures itself.
        if (data == null || data.trim().length() == 0 || data.trim().equals("[]")) {
            this.fetchFavorites(callback);
        } else {
            // StringCallbackAdapter lets the list callback receive the String-typed upload result.
            this.uploadFavorites(data, new StringCallbackAdapter(this, callback));
        }
    }

    @Override
    public void noOpFetch(String url, ResultCallback<T> callback) {

    }

    /**
     * 上传收藏夹的接口，表单提交。
     * 
     * @param data
     * @param callback
     */
    public void uploadFavorites(String data, ResultCallback<String> callback) {
        Logger.logDebugWithTag("Aos uploadFavorites data : {?}", data);
        AppPreferences prefs = new AppPreferences(context);
        UserInfo userInfo = prefs.getUserInfo();
        String url = ApiConfig.favoritesUploadUrl;
        Map<String, String> params = commonParams();
        // Each upload gets a fresh random batch_id, and done is always 1 here.
        params.put("batch_id", UUID.randomUUID().toString());
        params.put("done", "1");
        params.put("data", data);
        // count starts at 1 and is then replaced by the number of entries in archive.context. For
        // example, {"archive":{"context":[a,b,c]}} gives count 3, which matches the NGIPoiUpBody
        // shape.
        params.put("count", "1");
        try {
            JSONObject json = new JSONObject(data);
            int count = json.optJSONObject("archive").optJSONArray("context").length();
            params.put("count", "" + count);
            Logger.logDebug("data", json.optJSONObject("archive").optJSONArray("context").toString());

        } catch (Exception e) {
            // A non-object string, a missing archive or a missing context all end here. In the
            // last two cases an opt call returns null and the next call throws. The callback, if
            // any, gets -901 with the raw data, and no request is sent.
            if (callback != null)
                callback.onError(-901, "parse json error " + data);
            return;
        } 

        // The params map is handed over as is. On success, DownloadFlagListener gets the callback
        // and the stored user info; on error, ResponseErrorListener gets the callback.
        FilteredCookieRequest fav = new FilteredCookieRequest(this, Request.Method.POST, url, new DownloadFlagListener(this,callback, userInfo),
                new ResponseErrorListener(this,callback), params);

        fav.setShouldCache(false);
        fav.setTag("SYNC_REQUEST_TAG");
        requestQueue.add(fav);
    }

    @Override
    public void fetchQrcodeInfo(String qrcode_id, ResultCallback<T> callback) {
        Map<String, String> params = this.commonParams();
        params.put("qrcode_id", qrcode_id);
        String url = ApiConfig.qrcodeUrl;
        String[] fields = { "channel", "qrcode_id" };
        this.postForm(url, params, fields, callback,new QrcodeSessionIdParser(this),false);
    }

    @Override
    public void verifyMobileCode(String mobile, String code, String req_type, String ukey, ResultCallback<T> callback) {
        String url = ApiConfig.mobileVerifyUrl;
        Map<String, String> params = this.commonParams();
        params.put("mobile", mobile);
        params.put("code", code);
        // mode is fixed at 2, and ukey is sent as pageGuide. Neither is among the fields, which
        // are only channel, mobile and code.
        params.put("mode", "2");
        params.put("pageGuide", ukey);
        String[] fields = { "channel", "mobile", "code" };
        this.postForm(url, params, fields, callback, new LoginUserParser(this),false);
    }

    @Override
    public void fetchWeatherForecast(String url, Map<String, String> params, ResultCallback<T> callback) {
        Map<String,String> allParams = commonParams();
        // Caller params are added after the common ones, so a caller key such as channel replaces
        // the default. The caller is expected to supply adcode and days, which are listed in
        // fields.
        allParams.putAll(params);
        String[] fields = { "channel", "adcode", "days" };
        getWithParams(url, allParams, fields, callback, new WeatherParser(this), false);
    }

    @Override
    public void noOpRequest(String url, String tag, String grade, ResultCallback<T> callback) {

    }

    @Override
    public void fetchUserInfo(ResultCallback<T> callback) {
        String url = ApiConfig.userInfoUrl;
        Map<String, String> params = this.commonParams();
        params.put("mode", "2");
        String[] fields = { "channel", "mode" };
        // Unlike the weather and config calls, this GET sends with cookies enabled, and
        // GetUserParser builds the result.
        this.getWithParams(url, params, fields, callback, new GetUserParser(this),true);
    }
    
    @Override
    public void fetchByUrl(String url, ResultCallback<T> callback){
        Map<String,String> params = this.commonParams();
        // An empty fields list means SignUtil.sign receives no field names.
        String[] fields = { };
        // The request goes to the given url with no parser.
        this.getWithParams(url, params, fields, callback, null, false);
    }
    
    @Override
    public void fetchCarLocation(ResultCallback<T> callback){
        Map<String,String> params = this.commonParams();
        String[] fields = { "channel" };
        // Tagged so that cancelling the find-car dialog cancels it.
        this.getWithParams(ApiConfig.carLocationUrl, params, fields, callback, new CarLocationParser(this), true)
                .setTag("FINDCAR_REQUEST_TAG");
    }

    @Override
    public void getCarLocation(ResultCallback<T> callback) {
        // This only delegates to fetchCarLocation, so requests from either path carry
        // FINDCAR_REQUEST_TAG.
        fetchCarLocation(callback);
    }

    @Override
    public void checkUserExists(String phone, ResultCallback<T> callback) {

    }
}
