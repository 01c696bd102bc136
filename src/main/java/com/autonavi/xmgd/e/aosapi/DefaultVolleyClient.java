/*
 * Backend client that sends requests through Volley and decodes replies shaped as resp_code,
 * resp_data and resp_msg into the generic type T. Each request goes onto the shared queue with
 * listeners that hold this client and the caller's callback. A GET reply comes back through
 * GetResponseListener into parseResponse. A favourite-address sync reply comes back through
 * SyncResponseListener, which also reads this client's type field. The SMS-code call uses a GET,
 * and favourite-address sync uses a gzip-compressed POST.
 */
package com.autonavi.xmgd.e.aosapi;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.dto.CommonJson;
import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.GZipUtils;
import com.autonavi.xmgd.util.QueryStringBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultVolleyClient<T> extends AbstractAosApi<T> {
    private Map<String, Object> extraParams = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Read once at construction, so VolleyQueueHolder.init must have run before any client is
     * built, or the constructor throws IllegalStateException.
     */
    private RequestQueue queue = VolleyQueueHolder.getQueue();
    private Context context;
    private String tag;
    private Gson gson = new Gson();
    /**
     * Element class that CommonJson and CommonJson4List decode into. SyncResponseListener reads it
     * directly, so it stays package-visible.
     */
    Class<T> type;

    DefaultVolleyClient(Context context, Class<T> classT) {
        this.context = context;
        tag = getClass().getSimpleName();
        this.type = classT;
    }

    @Override
    public void init(ResultCallback<T> callback) {

    }

    /**
     * Routes a decoded envelope. resp_code 0 sends resp_data to onResult, and any other code sends
     * that code and resp_msg to onError. For example, resp_code 3 with resp_msg "x" produces
     * onError(3, "x").
     */
    final void parseResponse(String content, ResultCallback<T> callback) {
        try {
            Logger.logDebugWithTag("parseResponse str = {?}" , content);
            CommonJson<T> commonJson = CommonJson.fromJson(content, type);
            Logger.logDebugWithTag("parseResponse resp_data = {?}" , commonJson.resp_data);
            if (commonJson.resp_code == 0) {
                callback.onResult(commonJson.resp_data);
            } else {
                callback.onError(commonJson.resp_code, commonJson.resp_msg);
            }
        } catch (JsonSyntaxException e) {
            Logger.logErrorWithTag("requireSmsCode onResponse JsonSyntaxException " , e);
            callback.onError(-901, e.getMessage());
        } catch (Exception e) {
            Logger.logErrorWithTag("requireSmsCode  onResponse Exception" , e);
            callback.onError(-901, e.getMessage());
            e.printStackTrace();
        }
    }

    private void get(String url, ResultCallback<T> callback) {
        Logger.logDebugWithTag("get url : {?}" , url);

        // Both listeners keep this client and the callback, so a success reply returns through
        // parseResponse and a failure becomes -900.
        StringRequest req = new StringRequest(Request.Method.GET,
                url
                , new GetResponseListener(this, callback),
                new GetErrorListener(this, callback));

        queue.add(req);
    }

    @Override
    public void getSmsCode(String phoneNum, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone_no", phoneNum);
        String paramStr = QueryStringBuilder.buildQueryString(params);
        String sendUrl = ApiConfig.smsCodeUrl;
        // The parameters are joined with '&', not '?', and only when the builder returned a
        // non-empty string. Otherwise the configured URL is sent unchanged.
        if (!paramStr.equals("")) {
            sendUrl = sendUrl + "&" + paramStr;
        }
        get(sendUrl, callback);
    }

    @Override
    public void checkUserExists(String phone, ResultCallback<T> callback) {

    }

    @Override
    public void syncFavoriteAddresses(String data, String token, ListCallback<T> callback) {
        // The token is appended directly after the configured URL, with no separator or encoding
        // added here.
        final String url = ApiConfig.userCloudDataUrl + token;
        // the session token is left out of the log
        Logger.logDebugWithTag("sync url : {?}, msg: {?}" , url.substring(0, url.indexOf("token=")), data);

        // The body is the gzip of data's bytes in the platform default charset, handed to
        // SyncStringRequest as raw bytes.
        byte[] byteData = GZipUtils.compress(data.getBytes());
        StringRequest req = new SyncStringRequest(this,
                Request.Method.POST,
                url
                ,new SyncResponseListener(this, callback),
                new SyncErrorListener(this, callback),
                byteData);

        // The fixed tag lets every pending sync request be cancelled at once through the queue's
        // cancelAll.
        req.setTag("SYNC_REQUEST_TAG");
        queue.add(req);
    }

    @Override
    public void syncFavoriteHistory(String data, String sessionId, ListCallback<T> callback) {

    }

    @Override
    public void submitForm(String url, Map<String, String> data, ResultCallback<T> callback) {

    }


    @Override
    public void logout(String sessionId, ResultCallback<T> callback) {

    }

    @Override
    public void cancelRequests(ResultCallback<T> callback) {

    }

    @Override
    public void release() {

    }

    @Override
    public void getCarLocation(ResultCallback<T> callback) {

    }

    @Override
    public void uploadRoute(PoiInfo startPoi, List<PoiInfo> wayPois, PoiInfo endPoi, ResultCallback<T> callback) {

    }

}
