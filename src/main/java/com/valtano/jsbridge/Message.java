/*
 * Converts bridge messages to and from JSON: toJson() builds the single object that
 * dispatchMessage() sends to the page, and toList() reads the array the page returns from its
 * queue.
 */
package com.valtano.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One bridge message. A call carries handlerName, data and, when it wants a reply, callbackId;
 * a reply carries responseId (the caller's callbackId) and responseData.
 */
public class Message {

    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so only the fields that are set appear in the JSON.
            json.putOpt("callbackId", callbackId);
            json.putOpt("responseId", responseId);
            json.putOpt("responseData", responseData);
            json.putOpt("data", data);
            json.putOpt("handlerName", handlerName);
        } catch (JSONException e) {
            // With literal keys and string values putOpt has nothing to reject, so the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    static List<Message> toList(String jsonArray) throws JSONException {
        // Throws JSONException if the text is not an array or an element is not an object, and the
        // caller then drops the batch.
        JSONArray array = new JSONArray(jsonArray);
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Message m = new Message();
            // The null fallback keeps absent keys null, which handleMessage() relies on to tell
            // replies from calls.
            m.callbackId = json.optString("callbackId", null);
            m.responseId = json.optString("responseId", null);
            m.responseData = json.optString("responseData", null);
            m.data = json.optString("data", null);
            m.handlerName = json.optString("handlerName", null);
            list.add(m);
        }
        return list;
    }
}
