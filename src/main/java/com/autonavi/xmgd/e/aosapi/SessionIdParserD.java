/*
 * Pulls the top-level sessionId value out of a JSON object body. Malformed JSON or a missing key
 * is logged and turned into a null result rather than an exception.
 */
package com.autonavi.xmgd.e.aosapi;

import com.autonavi.xmgd.log.Logger;

import org.json.JSONObject;

class SessionIdParserD implements ResponseParser<String> {
    final NgiVolleyClient client;

    SessionIdParserD(NgiVolleyClient client) {
        this.client = client;
    }

    @Override
    public String parse(String content) {
        String sessionId = null;
        try {
            JSONObject json = new JSONObject(content);
            sessionId = json.getString("sessionId");
        } catch (Exception e) {
            Logger.logErrorWithTag("login fail " , e);
        }

        return sessionId;
    }
}
