/*
 * Used by NgiVolleyClient.sendSyncRequest for the archive download, with the signed query string
 * already built by buildSignedUrl; the cookie comes from preferences opened on client.context.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.autonavi.xmgd.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose parameters are already in its URL; it sends only the session cookie.
 */
class FavoritesFetchRequest extends StringRequest {
    final AosVolleyClient client;

    FavoritesFetchRequest(AosVolleyClient client, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.client = client;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The session id is read from preferences on each getHeaders call, so a login after the
        // request is built is still picked up.
        headers.put("Cookie", new AppPreferences(client.context).getSessionId());
        return headers;
    }
}
