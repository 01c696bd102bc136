/*
 * Parser that ignores the response text and always yields null as its parsed value.
 */
package com.autonavi.xmgd.e.aosapi;

class DiscardParser implements ResponseParser<Object> {
    final NgiVolleyClient client;

    DiscardParser(NgiVolleyClient client) {
        this.client = client;
    }

    @Override
    public Object parse(String content) {
        return null;
    }
}
