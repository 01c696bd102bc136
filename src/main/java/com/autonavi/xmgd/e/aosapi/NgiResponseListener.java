/*
 * Success listener for NGI requests that turns a response body into a callback result. In wrapped
 * mode, the default, the client's Gson first reads the body as a ResponseObject envelope. A true
 * result runs the optional parser over the whole body and passes its value to onResult. A false
 * result reports the envelope's code and description instead. In unwrapped mode the parser runs
 * directly. Parse failures become onError with -900, -1 or -901 and a localized message.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.ngi.ResponseObject;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

import org.json.JSONException;

class NgiResponseListener<T> implements Response.Listener<String> {
    final NgiVolleyClient client;
    private ResultCallback<T> callback;
    private ResponseParser<T> parser;

    /**
     * Only the four-argument constructor can turn envelope checking off.
     */
    private boolean wrapResponse = true;

    public NgiResponseListener(NgiVolleyClient client, ResultCallback<T> callback, ResponseParser<T> parser) {
        this.client = client;
        this.callback = callback;
        this.parser = parser;
    }

    public NgiResponseListener(NgiVolleyClient client, ResultCallback<T> callback, ResponseParser<T> parser, boolean wrapResponse) {
        this.client = client;
        this.callback = callback;
        this.parser = parser;
        this.wrapResponse = wrapResponse;
    }

    public void handleResponse(String response) {
        Logger.logDebugWithTag("NgiResponseSucessListener response : {?}", response);
        ResponseObject responseObject;
        try {
            if (wrapResponse) {
                responseObject = client.gson.fromJson(response, ResponseObject.class);
                if (responseObject.result) {
                    T responseData = null;
                    if (parser != null) {
                        // The parser receives the full body, not a data field, so each parser
                        // picks its own fields out of the envelope.
                        responseData = parser.parse(response);
                    }
                    if (callback != null) {
                        callback.onResult(responseData);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(responseObject.code, responseObject.description);
                    }
                }
            } else {
                // Without the envelope a server-side failure cannot be detected, so whatever the
                // parser returns, null included, goes to onResult.
                T responseData = null;
                if (parser != null) {
                    responseData = parser.parse(response);
                }
                if (callback != null) {
                    callback.onResult(responseData);
                }
            }
        } catch (JSONException e) {
            Logger.logErrorWithTag("ngiVolley errorCode` = {?} : {?}", e, -900, "parse json error " + response);
            if (callback != null) {
                callback.onError(-900, client.context.getString(R.string.toast_network_parse_error));
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            Logger.logErrorWithTag("ngiVolley JsonSyntaxException 2", e, -1);
            if (callback != null) {
                callback.onError(-1, client.context.getString(R.string.toast_network_parse_error));
            }
        }catch (Exception e) {
            Logger.logErrorWithTag("ngiVolley Exception  3", e, -901);
            if (callback != null) {
                callback.onError(-901, client.context.getString(R.string.toast_unkonw_error));
            }
        }
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
