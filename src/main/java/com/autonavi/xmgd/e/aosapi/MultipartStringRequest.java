package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A StringRequest whose parameters and files MultipartHurlStack sends as a multipart body.
 */
abstract class MultipartStringRequest extends StringRequest implements RequestParams {

    MultipartStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * No explicit Content-Type, so the multipart entity's own type (with its boundary) is sent.
     */
    @Override
    public String getBodyContentType() {
        return null;
    }
}
