/*
 * Base exception for this HTTP layer's errors. It can carry the NetworkResponse that caused the
 * failure; the no-argument, message, message-plus-cause and cause constructors all leave
 * networkResponse null.
 */
package com.mr.http.error;

import com.mr.http.NetworkResponse;

public class MR_VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public MR_VolleyError() {
        networkResponse = null;
    }

    public MR_VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public MR_VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public MR_VolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
    }

    public MR_VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
