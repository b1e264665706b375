package com.mr.http;

/**
 * Listeners of a request: both get the tag the request was queued with.
 */
public class MR_Response {

    public interface Listener<T> {
        /**
         * tag is the request's tag as a string, or null when it had none.
         */
        void onResponse(T response, String tag);
    }

    public interface ErrorListener {
        void onErrorResponse(com.mr.http.error.MR_VolleyError error, String tag);
    }
}
