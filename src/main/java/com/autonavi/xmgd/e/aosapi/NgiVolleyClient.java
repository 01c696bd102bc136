package com.autonavi.xmgd.e.aosapi;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.QueryStringBuilder;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Client of the NGI back end. It inherits the AOS calls of AosVolleyClient (weather, car position,
 * send to car, QR login, SMS-code login, avatar, user info, favourites) and adds the NGI account
 * and archive calls. NGI parameters are packed as the AOS ones (common params, signed, encrypted
 * into "in" with ent and keyt) and sent in the query string; the answers carry the NGI envelope
 * {result, code, description}. The paths are listed in ApiConfig.
 */
public class NgiVolleyClient<T> extends AosVolleyClient<T> {
    Gson gson;

    NgiVolleyClient(Context context, Class<T> responseClass) {
        super(context, responseClass);
        this.gson = new Gson();
    }

    /**
     * url?in=...&ent=2&keyt=4, "in" URL-encoded.
     */
    static String buildSignedUrl(String url, Map<String, String> params, String[] fields) {
        Map<String, String> requestParams = buildSignedParams(params, fields);
        try {
            requestParams.put("in", URLEncoder.encode(requestParams.get("in"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.logErrorWithTag("[NgiVolleyClient] URLEncoder error : {?}", e, e.getMessage());
        }
        return url + "?" + QueryStringBuilder.buildQueryString(requestParams);
    }

    private void send(int method, String url, Map<String, String> params, String[] fields,
            ResultCallback callback, ResponseParser parser, boolean withCookies, boolean wrapResponse) {
        String fullUrl = buildSignedUrl(url, params, fields);
        Logger.logDebugWithTag("[NgiVolleyClient] url = : {?}", fullUrl);
        NgiCookieStringRequest request = new NgiCookieStringRequest(this, method, fullUrl, callback, parser, withCookies,
                wrapResponse);
        request.setShouldCache(false);
        VolleyQueueHolder.getQueue().add(request);
    }

    @Override
    public void logout(String sessionId, ResultCallback<T> callback) {
        Map<String, String> params = commonParams();
        params.put("sessionId", sessionId);
        String[] fields = { "channel", "sessionId" };
        send(Request.Method.POST, ApiConfig.ngiLogoutUrl, params, fields, callback, new DiscardParser(this), true,
                true);
    }

    /**
     * The callback gets the raw body, whose "code" tells whether the phone is registered.
     */
    @Override
    public void checkUserExists(String phone, ResultCallback<T> callback) {
        Map<String, String> params = commonParams();
        params.put("userName", phone);
        String[] fields = { "channel", "userName" };
        send(Request.Method.GET, ApiConfig.ngiCheckUserUrl, params, fields, callback,
                new CallbackParser(this, callback), false, false);
    }

    @Override
    public void requestSmsCode(String phone, String genCodeStr, ResultCallback<T> callback) {
        Map<String, String> params = commonParams();
        params.put("userName", phone);
        params.put("type", genCodeStr);
        String[] fields = { "channel", "userName", "type" };
        send(Request.Method.POST, ApiConfig.ngiSmsCodeUrl, params, fields, callback, new DiscardParser(this), false,
                true);
    }

    @Override
    public void register(String phone, String password, String authCode, ResultCallback<T> callback) {
        Map<String, String> params = commonParams();
        params.put("userName", phone);
        params.put("password", password);
        params.put("code", authCode);
        String[] fields = { "channel", "userName", "password", "code" };
        send(Request.Method.POST, ApiConfig.ngiRegisterUrl, params, fields, callback, new IgnoringParser(this), false,
                true);
    }

    @Override
    public void forgetPassword(String phone, String newPassword, String authCode, ResultCallback<T> callback) {
        Map<String, String> params = commonParams();
        params.put("userName", phone);
        params.put("password", newPassword);
        params.put("code", authCode);
        String[] fields = { "channel", "userName", "password", "code" };
        send(Request.Method.POST, ApiConfig.ngiPasswordUrl, params, fields, callback, new NullResultParser(this),
                false, true);
    }

    /**
     * The SMS code for the code login (verifyMobileCode) comes from the same service as the
     * default client's.
     */
    @Override
    public void getSmsCode(String phone, ResultCallback<T> callback) {
        new DefaultVolleyClient<T>(context, responseClass).getSmsCode(phone, callback);
    }

    /**
     * Uploads the archive ({"archive":{"context":[...]}}); once the server accepts it, the merged
     * list is downloaded (sendSyncRequest) and handed to the callback.
     */
    @Override
    public void syncFavoriteAddresses(String data, String token, ListCallback<T> callback) {
        Logger.logDebugWithTag("Ngi syncFavoriteAddresses data : {?}", data);
        Map<String, String> params = commonParams();
        params.put("data", data);
        params.put("token", token);
        FilteredCookieRequest request = new FilteredCookieRequest(this, Request.Method.POST,
                ApiConfig.ngiPoiUploadUrl, new PoiDownSuccessListener(this, token, callback),
                new PoiDownErrorListener(this, callback), params);
        request.setShouldCache(false);
        request.setTag("SYNC_REQUEST_TAG");
        VolleyQueueHolder.getQueue().add(request);
    }

    /**
     * The favourites screen's sync (the NGI archive it builds) goes through the archive calls.
     */
    @Override
    public void syncFavorites(String data, String token, ListCallback<T> callback) {
        syncFavoriteAddresses(data, token, callback);
    }

    static void sendSyncRequest(NgiVolleyClient client, String token, ListCallback callback) {
        Map<String, String> params = client.commonParams();
        params.put("token", token);
        String[] fields = { "channel", "token" };
        String url = buildSignedUrl(ApiConfig.ngiPoiDownloadUrl, params, fields);
        StringRequest request = new FavoritesFetchRequest(client, Request.Method.GET, url,
                new PoiListSuccessListener(client, callback), new PoiListErrorListener(client, callback));
        request.setShouldCache(false);
        request.setTag("SYNC_REQUEST_TAG");
        VolleyQueueHolder.getQueue().add(request);
    }
}
