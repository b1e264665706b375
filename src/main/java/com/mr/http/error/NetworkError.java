/*
 * Error type for network failures. It is built bare, from a NetworkResponse, or around an
 * underlying cause.
 */
package com.mr.http.error;

import com.mr.http.NetworkResponse;

public class NetworkError extends MR_VolleyError {
    public NetworkError() {
    }

    public NetworkError(NetworkResponse response) {
        super(response);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
