package com.autonavi.xmgd.e.aosapi;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.Map;

class CookieRequest extends CookieStringRequest {
    final AosVolleyClient client;
    final Map params;
    final String[] keys;

    CookieRequest(AosVolleyClient client, int method, String url, ResultCallback callback, ResponseParser parser, boolean withCookies, Map params, String[] keys) {
        super(client, method, url, callback, parser, withCookies);
        this.client = client;
        this.params = params;
        this.keys = keys;
    }

    @Override
    protected Map<String, String> getParams() {
        return AosVolleyClient.buildSignedParams(params, keys);
    }

    /**
     * Subclasses must implement this to parse the raw network response
     * and return an appropriate response type. This method will be
     * called from a worker thread.  The response will not be delivered
     * if you return null.
     *
     * @param response Response from the network
     * @return The parsed response, or null in the case of an error
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (getOriginUrl().equals(ApiConfig.cookieUrl)) {
            AppPreferences appPreferences = new AppPreferences(client.context);
            String cookieString = response.headers.get("Set-Cookie");
            String cookie = null;
            if (null != cookieString) {
                cookie = cookieString.split(";")[0];
            }
            appPreferences.setSessionId(cookie);
        }
        return super.parseNetworkResponse(response);
    }
}
