/*
 * Ignores the response text and always returns null, so onResult receives null.
 */
package com.autonavi.xmgd.e.aosapi;

class NullResultParser implements ResponseParser<Object> {
    final NgiVolleyClient client;

    NullResultParser(NgiVolleyClient client) {
        this.client = client;
    }

    @Override
    public Object parse(String content) {
        return null;
    }
}
