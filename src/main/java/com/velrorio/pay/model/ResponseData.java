package com.velrorio.pay.model;

import org.json.JSONObject;

/**
 * Holds the body of one gateway answer; the getters of the subclasses read its fields, "" when
 * absent.
 */
public class ResponseData {
    /**
     * Starts empty, so the getters return "" rather than failing before any answer is set.
     */
    JSONObject json = new JSONObject();

    protected String get(String key) {
        return json.optString(key);
    }
}
