/*
 * Sends a byte array built elsewhere as the request body, unchanged, in place of StringRequest's
 * form-parameter encoding; the reply still reaches the listener as a string.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Posts a ready-made (gzip-compressed) body.
 */
class SyncStringRequest extends StringRequest {
    final DefaultVolleyClient client;
    private final byte[] body;

    SyncStringRequest(DefaultVolleyClient client, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, byte[] body) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getBodyContentType() {
        // Octet-stream, since the bytes are not form-encoded text.
        return "application/octet-stream";
    }
}
