/*
 * Parser that passes the raw response text to its stored ResultCallback as soon as parse runs,
 * then returns null as its parsed value.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.ngi.net.callback.ResultCallback;

class CallbackParser implements ResponseParser<Object> {
    final NgiVolleyClient client;
    final ResultCallback callback;

    CallbackParser(NgiVolleyClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object parse(String content) {
        callback.onResult(content);
        return null;
    }
}
