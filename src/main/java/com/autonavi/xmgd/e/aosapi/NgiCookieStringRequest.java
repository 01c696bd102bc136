package com.autonavi.xmgd.e.aosapi;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class NgiCookieStringRequest<T> extends StringRequest{
    final NgiVolleyClient client;

    private boolean withCookies = false;

    public NgiCookieStringRequest(NgiVolleyClient client, int method, String url, ResultCallback<T> callback, ResponseParser<T> parser, boolean withCookies) {
        super(method, url, new NgiResponseListener(client, callback, parser), new NgiErrorListener(client, callback));
        this.client = client;
        this.withCookies = withCookies;
    }

    public NgiCookieStringRequest(NgiVolleyClient client, int method, String url, ResultCallback<T> callback, ResponseParser<T> parser, boolean withCookies, boolean wrapResponse) {
        super(method, url, new NgiResponseListener(client, callback, parser, wrapResponse), new NgiErrorListener(client, callback));
        this.client = client;
        this.withCookies = withCookies;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (withCookies) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Cookie", new AppPreferences(client.context).getSessionId());
            return headers;
        } else {
            return super.getHeaders();
        }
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
        return super.parseNetworkResponse(response);
    }
}
