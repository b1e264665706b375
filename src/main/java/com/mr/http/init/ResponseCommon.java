package com.mr.http.init;

import org.json.JSONObject;

/**
 * The common part of every reply: the return code ("MCA00000" is success) and its message.
 */
public class ResponseCommon {

    private final String returnCode;
    private final String message;

    public ResponseCommon(JSONObject json) {
        // optString gives a string for a missing key, so neither field is ever null.
        returnCode = json.optString("returnCode");
        message = json.optString("message");
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
