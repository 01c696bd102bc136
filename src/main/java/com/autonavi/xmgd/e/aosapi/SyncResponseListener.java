/*
 * Decodes a favourite sync reply as a CommonJson4List, using the client's element type. resp_code
 * 0 delivers resp_data through onListResult. Any other code passes that code and resp_msg to
 * onError. Malformed JSON and any other exception both report -901 with the exception's message.
 */
package com.autonavi.xmgd.e.aosapi;

import com.android.volley.Response;
import com.autonavi.xmgd.dto.CommonJson4List;
import com.autonavi.xmgd.log.Logger;
import com.autonavi.xmgd.ngi.net.callback.ListCallback;
import com.google.gson.JsonSyntaxException;

class SyncResponseListener implements Response.Listener<String> {
    final DefaultVolleyClient client;
    final ListCallback callback;

    SyncResponseListener(DefaultVolleyClient client, ListCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void handleResponse(String content) {
        Logger.logDebugWithTag("sync onResponse : {?}" , content);
        try {
            // The element type comes from the owning client, so the list holds the same type T the
            // client was created with.
            CommonJson4List commonJson4List = CommonJson4List.fromJson(content, client.type);
            Logger.logDebugWithTag("parseResponse resp_data = {?}", commonJson4List.resp_data);
            if (commonJson4List.resp_code == 0) {
                callback.onListResult(commonJson4List.resp_data);
            } else {
                callback.onError(commonJson4List.resp_code, commonJson4List.resp_msg);
            }
        } catch (JsonSyntaxException e) {
            Logger.logErrorWithTag("requireSmsCode onResponse JsonSyntaxException ", e);
            callback.onError(-901, e.getMessage());
        } catch (Exception e) {
            Logger.logErrorWithTag("requireSmsCode  onResponse Exception", e);
            callback.onError(-901, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
