/*
 * Parser that drops the response text and returns null, leaving the callback without data.
 */
package com.autonavi.xmgd.e.aosapi;

class IgnoringParser implements ResponseParser<Object> {
    final NgiVolleyClient client;

    IgnoringParser(NgiVolleyClient client) {
        this.client = client;
    }

    @Override
    public Object parse(String content) {
        return null;
    }
}
