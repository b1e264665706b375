package com.mr.http;

/**
 * Status, body and headers of one reply, taken over from Volley's response.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        // Takes every field of Volley's reply, so status, body and headers match the original.
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs,
                response.allHeaders);
    }
}
